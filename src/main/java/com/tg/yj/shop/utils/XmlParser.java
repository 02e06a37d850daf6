/*
 * Reads and writes a list of VideoInfo records kept in an XML file. The file has a videos root
 * with one video element per record, carrying title, camera, time and path attributes.
 * getVideoList returns an empty list for a missing file and otherwise reads it with the pull
 * parser, and modifyFile rewrites the whole file from a list. saxForXml parses the same format
 * with SAX into a list owned by its handler. Lists are raw, and their items are cast to VideoInfo
 * when written.
 */
package com.tg.yj.shop.utils;

import android.util.Xml;

import com.tg.yj.shop.adapter.VideoInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class XmlParser {
    /**
     * Name for the XML file that holds the video list.
     */
    public static final String FILENAME = "video_info.xml";
    public static String videoInfoFileDir = "";
    /**
     * Returns the records stored in the file, or a new empty list when the file does not exist; if
     * reading fails partway, the caller gets the records parsed before the failure.
     */
    public static List getVideoList(File file) {
        List videos = new ArrayList<>();
        if(!file.exists()){
            //创建
            videos = new ArrayList<>();
        }else{
            //读取
            videos = XmlParser.parseByPull(file);
        }
        return videos;
    }


    /**
     *修改文件的信息
     */
    public static boolean modifyFile(File file, List lvi) {

        // Stays true unless an exception is thrown inside the block below.
        boolean isSuccess = true;
        try {

            // The old file is deleted first so the new content fully replaces it instead of
            // overlaying it.
            if (file.exists()) {
                file.delete();
            }
            if (file.createNewFile()) {
                FileOutputStream fos = new FileOutputStream(file);


                //将对应的值封装到XmlSerializer中
                XmlSerializer xl = Xml.newSerializer();
                // Output is written as UTF-8, the same encoding parseByPull reads with.
                xl.setOutput(fos, "UTF-8");
                xl.startDocument("UTF-8", null);
                // Every record goes under a single videos root, so an empty list gives a root with
                // no children.
                xl.startTag(null, "videos");

                for(int i = 0; i < lvi.size(); i++) {
                    // Each item must be a VideoInfo; any other type throws ClassCastException,
                    // which is caught below and makes the method return false after the file has
                    // already been recreated.
                    VideoInfo vi = (VideoInfo) lvi.get(i);

                    xl.startTag(null, "video");

                    // These four attribute names are the ones both parsers read back.
                    xl.attribute(null, "title", vi.getTitle());
                    xl.attribute(null, "camera", vi.getCamera());
                    xl.attribute(null, "time", vi.getTime());
                    xl.attribute(null, "path", vi.getPath());

                    xl.endTag(null, "video");
                    LogUtil.i("lvi size : " + i + "write title :  " + vi.getTitle() +"vi ");
                }

                LogUtil.i("lvi size : " + lvi.size() + "write");

                xl.endTag(null, "videos");
                xl.endDocument();
                // Flushing pushes buffered serializer output into the stream before the stream is
                // closed.
                xl.flush();
                fos.close();
            }

        } catch (Exception e) {
            // Serializer, I/O and cast failures are all reported only through the false result,
            // and no exception escapes.
            isSuccess = false;
        }

        return isSuccess;
    }

    /**
     * 使用Pull解析器解析XML
     *
     * @param file
     *            视频信息文件
     * @return
     */
    public static List parseByPull(File file) {

        // This list is returned even after an error and then holds the records read before the
        // failure.
        List lvi = new ArrayList();
        try {


            FileInputStream fis = new FileInputStream(file);
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // Input is decoded as UTF-8 to match what modifyFile writes.
            parser.setInput(fis, "UTF-8");
            int ev = parser.getEventType();
            // Walks every parser event; only start tags named video produce a record, so the
            // videos root and any other elements are passed over.
            while (ev != XmlPullParser.END_DOCUMENT)
            {
                switch (ev)
                {
                    case XmlPullParser.START_TAG:
                        //parser.getName()获得解析器当前指向结点的名称
                        if(parser.getName().equals("video")){

                            VideoInfo vi = new VideoInfo();
                            // getAttributeValue gives null for a missing attribute, so that field
                            // of the record stays null.
                            vi.setTitle(parser.getAttributeValue(null, "title"));
                            vi.setTime(parser.getAttributeValue(null, "time"));
                            vi.setPath(parser.getAttributeValue(null, "path"));
                            vi.setCamera(parser.getAttributeValue(null, "camera"));
                            lvi.add(vi);
                        }
                        break;
                }
                ev = parser.next();
            }
            fis.close();

        } catch (XmlPullParserException e) {

            // Parse and I/O errors are printed but not rethrown, and the caller simply receives
            // the records read so far.
            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }

        return lvi;
    }


    /**
     * 使用SAX解析器解析视频信息文件
     *
     * @return 解析成功返回true
     */
    public static boolean saxForXml(File xmlFile) {

        // Stays true unless creating the parser, opening the file or parsing throws; only success
        // is reported, and the records the handler gathers are not returned.
        boolean Isok = true;
        // 建立SAXParserFactory
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // The handler matches elements by localName, which only a namespace-aware parser fills.
        factory.setNamespaceAware(true);
        // Declared outside the try so the finally block can close it.
        InputStream xmlInput = null;
        try {
            // 当前程序和factory构建SAXParser
            SAXParser parser = factory.newSAXParser();
            // 构建一个xml内容输入流
            xmlInput = new FileInputStream(xmlFile);
            // parser.parse解析
            parser.parse(xmlInput,
                    new VideoListSaxHandler());
        } catch (ParserConfigurationException e) {
            // Each kind of failure is printed and turns the result false.
            e.printStackTrace();
            Isok = false;

        } catch (SAXException e) {
            e.printStackTrace();
            Isok = false;
        } catch (IOException e) {
            e.printStackTrace();
            Isok = false;
        } finally {
            try {
                // The stream is still null if opening the file failed, and closing is then
                // skipped.
                if (xmlInput != null) {
                    xmlInput.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return Isok;
    }

    /**
     * SAX handler that starts a new VideoInfo list at document start and adds one record for each
     * video element, filled from its title, camera, time and path attributes; its other callbacks
     * do nothing.
     */
    static class VideoListSaxHandler extends DefaultHandler {
        List videos = null;

        @Override
        public void startDocument() throws SAXException {
            // The list is recreated at each document start, so reusing the handler for another
            // parse begins with an empty list.
            videos = new ArrayList();
        }

        @Override
        public void endDocument() throws SAXException {
        }

        @Override
        public void characters(char ch[], int start, int length)
                throws SAXException {

        }

        @Override
        public void startElement(String namespaceURI, String localName,
                                 String qName, Attributes attr) throws SAXException {

            // Only elements named video make records, so the videos root is skipped.
            if (localName.equals("video")) {
                VideoInfo vi = new VideoInfo();
                // Attributes.getValue returns null for an absent attribute, leaving that field
                // null.
                vi.setTitle(attr.getValue("title"));
                vi.setCamera(attr.getValue("camera"));
                vi.setTime(attr.getValue("time"));
                vi.setPath(attr.getValue("path"));
                videos.add(vi);

                LogUtil.i("lvi size : read file start element" + attr.getValue("title"));
            }

        }

        @Override
        public void endElement(String uri, String localName, String name)
                throws SAXException {
        }
    }
}
