/*
 * Compiles GLSL vertex and fragment shader source into GL shader objects, links a pair of them
 * into a program object, and validates a program. All calls are static GLES20 calls, so they need
 * a current GL context on the calling thread. Every step reads back its status flag and logs the
 * driver's info log. Failure is signalled by returning 0 or false rather than by throwing, and a
 * failed shader or program is deleted before returning. Callers compile both shaders first and
 * pass the two non-zero ids to linkProgram.
 */
package com.tg.yj.shop.gl2_0;

import static android.opengl.GLES20.*;

import com.tg.yj.shop.utils.LogUtil;

import java.util.Locale;

/**
 * Description : OpenGL ES 2.0 着色器帮助类
 */
public class ShaderHelper
{
    /**
     * 编译着色器
     *
     * @param type 着色器类型
     * @param shaderCode 着色器代码
     *
     * @return 着色器对象索引值
     */
    private static int compileShader(int type,String shaderCode)
    {
        // glCreateShader returns 0 when no shader object could be made, for example with no
        // current context; 0 is also the failure value every caller checks.
        final int shaderObjectId = glCreateShader(type);
        if(shaderObjectId == 0)
        {
            LogUtil.e("GL/OpenGL2.0","Could not create new shader.");
            return 0;
        }
        // 把代码项目丢入着色器对象
        glShaderSource(shaderObjectId,shaderCode);
        // 编译着色器对象
        glCompileShader(shaderObjectId);
        // 读取编译结果到compile-status中
        final int[] compileStatus = new int[1];
        glGetShaderiv(shaderObjectId,GL_COMPILE_STATUS,compileStatus,0);
        // The source and info log are logged on every compile, success or not, so driver warnings
        // show up too.
        LogUtil.d("GL/OpenGL2.0", String.format(Locale.getDefault(),"编译着色器shader resource ==> \n %s \n 着色器信息 ==>%s",
                shaderCode,glGetShaderInfoLog(shaderObjectId)));
        if(compileStatus[0] == 0)
        {
            // 如果编译失败则删除着色器
            glDeleteShader(shaderObjectId);
            LogUtil.e("GL/OpenGL2.0","编译着色器对象失败");
            return 0;
        }
        return shaderObjectId;
    }

    public static int compileVertexShader(String shaderCode)
    {
        return compileShader(GL_VERTEX_SHADER,shaderCode);
    }

    public static int compileFragmentShader(String shaderCode)
    {
        return compileShader(GL_FRAGMENT_SHADER,shaderCode);
    }

    public static int linkProgram(int vertexShaderId,int fragmentShaderId)
    {
        // The shader ids passed in are only attached; they are not deleted here on either outcome,
        // so they stay with the caller.
        final int programObjectId = glCreateProgram();
        if(programObjectId == 0)
        {
            LogUtil.e("GL/OpenGL2.0","创建 OpenGL Program 失败");
            return 0;
        }
        // 将顶点着色器加入到程序
        glAttachShader(programObjectId,vertexShaderId);
        // 将片段着色器加入到程序中
        glAttachShader(programObjectId,fragmentShaderId);
        // 连结到程序
        glLinkProgram(programObjectId);
        // 读取连结状态
        final int[] linkStatus = new int[1];
        glGetProgramiv(programObjectId,GL_LINK_STATUS,linkStatus,0);
        LogUtil.d("GL/OpenGL2.0", String.format(Locale.getDefault(),"连接着色器到程序对象信息 ==> \n %s ",glGetProgramInfoLog(programObjectId)));
        if(linkStatus[0] == 0)
        {
            // 如果连结失败就删除程序
            glDeleteProgram(programObjectId);
            LogUtil.e("GL/OpenGL2.0","着色器链接到程序失败");
            return 0;
        }
        return programObjectId;
    }

    public static boolean validateProgram(int programObjectId)
    {
        glValidateProgram(programObjectId);
        // 读取验证状态
        final int[] validateStatus = new int[1];
        glGetProgramiv(programObjectId,GL_VALIDATE_STATUS,validateStatus,0);
        LogUtil.d("GL/OpenGL2.0", String.format(Locale.getDefault(),"验证此program对象 ==> \n %s ",glGetProgramInfoLog(programObjectId)));
        // Validation checks the program against the current GL state, such as which texture units
        // its samplers use, so the result can change with state set after linking.
        return validateStatus[0] != 0;
    }
}
