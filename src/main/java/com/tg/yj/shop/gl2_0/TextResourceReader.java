/*
 * Reads a raw Android resource as text, line by line, with the platform default charset. It
 * appends the system line separator, or "\n" if that property is unset, after each line, the last
 * line included. On an IOException the stack trace is printed and the text read so far is
 * returned, so an unreadable resource yields an empty or partial string rather than an exception.
 */
package com.tg.yj.shop.gl2_0;

import android.content.Context;
import android.support.annotation.RawRes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Description : 文本资源读取
 */
public class TextResourceReader
{
    public static final String lineSeparator = System.getProperty("line.separator", "\n");
    public static String readTextFileFromResource(Context context,@RawRes int resourceId)
    {
        StringBuilder body = new StringBuilder();
        try
        {
            InputStream inputStream = context.getResources().openRawResource(resourceId);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            for(String nextLine;(nextLine = bufferedReader.readLine())!= null;)
            {
                body.append(nextLine).append(lineSeparator);
            }
            bufferedReader.close();
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
        return body.toString();
    }
}
