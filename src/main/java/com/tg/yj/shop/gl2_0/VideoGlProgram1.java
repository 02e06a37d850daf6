/*
 * Renders one planar YUV frame per draw call as a full-screen quad in OpenGL ES 2.0, using the
 * same call sequence as VideoGlProgram. buildProgram compiles the built-in shaders and finds the
 * attribute and sampler locations. buildTextures points the two attributes at separate position
 * and texture-coordinate buffers and creates the Y, U and V textures. setBuffer stores a frame
 * with its plane offsets, and drawFrame uploads the planes to units 0–2 and draws a four-vertex
 * triangle strip. The fragment shader converts each YUV triple to RGB with its own constant
 * matrix, and every GL call needs the same current context.
 */
package com.tg.yj.shop.gl2_0;

import static android.opengl.GLES20.*;

import android.opengl.GLES20;

import com.tg.yj.shop.utils.LogUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Locale;

/**
 * Description : shader GL Program Object
 */
public class VideoGlProgram1
{
    // 换行符
    private static final String lineSeparator = System.getProperty("line.separator");

    // 顶点着色器代码
    private static final String vertexShaderSource = buildVertexShaderSource();
    // 片段着色器代码
    private static final String fragmentShaderSource = buildFragmentShaderSource();

    // 顶点数据
    private static final float[] vertices = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};

    // 纹理坐标数据
    private static final float[] texCoords = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};

    // 顶点索引
    private static final short[] indices = {0,1,2,2,3,0};

    /**
     * Y plane size, chroma plane size (half of each, rounded down) and each plane's byte offset in
     * buffer, all derived by setBuffer.
     */
    private int width,height,uvWidth,uvHeight,offsetY,offsetU,offsetV;
    // YUV 数据
    private ByteBuffer buffer;

    // GLSL 着色器代码参数值
    private int positionLocation,texCoordLocation,samplerYLocation,samplerULocation,samplerVLocation;
    // GL 值参数
    private int[] textureIdsY = new int[1],textureIdsU = new int[1],textureIdsV = new int[1];
    // 程序ID
    private int programObjectId;
    // 程序Build状态
    private boolean programBuilt = false;

    // 顶点缓存数据
    private FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    // 纹理坐标缓存数据
    private FloatBuffer texCoordBuffer;
    // 顶点索引数据
    private ShortBuffer indexBuffer;

    /**
     * Direct, native-order buffers are needed because GL reads their raw bytes; each put is
     * followed by position(0) so GL reads from the first element.
     */
    public VideoGlProgram1()
    {
        // 将顶点数据放入FloatBuffer的大缓冲区中
        vertexBuffer.put(vertices).position(0);
        // 将纹理坐标数据放入FloatBuffer的大缓冲区中
        texCoordBuffer = ByteBuffer.allocateDirect(texCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // The vertices run bottom-left, bottom-right, top-left, top-right, the order a triangle
        // strip needs to cover the quad with two triangles. Their texture coordinates put t = 0,
        // the first uploaded row, at the top edge, so the frame shows upright.
        texCoordBuffer.put(texCoords).position(0);
        // 将顶点索引放入ShortBuffer的大缓冲区中
        indexBuffer = ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        indexBuffer.put(indices).position(0);
    }

    /** 创建着色器程序 */
    private int createProgram()
    {
        // 分别编译片段着色器和顶点着色器
        int vertexShaderId = ShaderHelper.compileVertexShader(vertexShaderSource);
        int fragmentShaderId = ShaderHelper.compileFragmentShader(fragmentShaderSource);
        // Either compile returning 0 means that shader failed and was deleted; returning 0 leaves
        // buildProgram with nothing to look up.
        if(vertexShaderId != 0 && fragmentShaderId != 0)
        {
            // 分别编译好两个着色器后，连接这两个着色器对象
            return ShaderHelper.linkProgram(vertexShaderId,fragmentShaderId);
        }
        else
        {
            return 0;
        }
    }

    /** 检查GL错误 */
    private void checkGlError(String op)
    {
        int error;
        // Any error makes the body throw, so only the first queued error is reported, and the
        // others remain for later glGetError calls.
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR)
        {
            // 错误类型
            String errorType;
            switch(error)
            {
                case GL_INVALID_ENUM:
                    errorType = "GL_INVALID_ENUM";
                    break;
                case GL_INVALID_VALUE:
                    errorType = "GL_INVALID_VALUE";
                    break;
                case GL_INVALID_OPERATION:
                    errorType = "GL_INVALID_OPERATION";
                    break;
                case 1283: // GL_STACK_OVERFLOW
                    errorType = "GL_STACK_OVERFLOW";
                    break;
                case 1284: // GL_STACK_UNDERFLOW
                    errorType = "GL_STACK_UNDERFLOW";
                    break;
                case GL_OUT_OF_MEMORY:
                    errorType = "GL_OUT_OF_MEMORY";
                    break;
                case GL_INVALID_FRAMEBUFFER_OPERATION:
                    errorType = "GL_INVALID_FRAMEBUFFER_OPERATION";
                    break;
                default:
                    errorType = "Unknown GL Error Type";
                    break;
            }
            String message = String.format(Locale.CHINESE,"%s glError ===>%s[%d]",op,errorType,error);
            LogUtil.e("GL/Error",message);
            throw new RuntimeException(message);
        }
    }

    /**
     * 创建顶点着色器脚本
     * todo:注意 最小支持OpenGL ES 2.0 GLSL版本为GLSL ES 100
     */
    private static String buildVertexShaderSource()
    {
        StringBuilder builder = new StringBuilder();
        // Static fields initialize in textual order, so lineSeparator must be declared above
        // vertexShaderSource; otherwise this builder would append the text "null".
        builder.append("attribute vec4 vPosition;").append(lineSeparator)
                .append("attribute vec2 a_texCoord;").append(lineSeparator)
                .append("varying vec2 tc;").append(lineSeparator)
                .append("void main() {").append(lineSeparator)
                .append("  gl_Position = vPosition;").append(lineSeparator)
                .append("  tc = a_texCoord;").append(lineSeparator)
                .append("}").append(lineSeparator);
        return builder.toString();
    }

    /**
     * 创建片段着色器脚本
     * todo:注意 最小支持OpenGL ES 2.0 GLSL版本为GLSL ES 100
     */
    private static String buildFragmentShaderSource()
    {
        StringBuilder builder = new StringBuilder();
        // Y is used as sampled, and U and V are centred by subtracting 0.5. mat3 fills by columns,
        // and mat3 * yuv adds the columns weighted by y, u and v: r = y + 1.13983·v, g = y −
        // 0.39465·u − 0.5806·v, b = y + 2.03211·u. For a grey sample with u = v = 0.5, r = g = b =
        // y.
        builder.append("precision mediump float;").append(lineSeparator)
                .append("varying lowp vec2 tc;").append(lineSeparator)
                .append("uniform sampler2D SamplerY;").append(lineSeparator)
                .append("uniform sampler2D SamplerU;").append(lineSeparator)
                .append("uniform sampler2D SamplerV;").append(lineSeparator)
                .append("void main() {").append(lineSeparator)
                .append("  mediump vec3 yuv;").append(lineSeparator)
                .append("  lowp vec3 rgb;").append(lineSeparator)
                .append("  yuv.x = texture2D(SamplerY, tc).r;").append(lineSeparator)
                .append("  yuv.y = texture2D(SamplerU, tc).r - 0.5;").append(lineSeparator)
                .append("  yuv.z = texture2D(SamplerV, tc).r - 0.5;").append(lineSeparator)
                .append("  rgb = mat3(1,1,1,0,-0.39465,2.03211,1.13983,-0.58060,0)*yuv;")
                .append(lineSeparator)
                .append(" gl_FragColor = vec4(rgb, 1);")
                .append(lineSeparator)
                .append("}");
        return builder.toString();
    }

    /** 创建程序并获取着色器变量位置 */
    public void buildProgram()
    {
        // Only a non-positive id triggers compiling; a positive id set through setProgramObjectId
        // is used as it is.
        if(programObjectId <= 0)
        {
            programObjectId = createProgram();
        }
        // When creation failed, the id is 0, nothing is looked up, no exception is thrown and
        // programBuilt stays false.
        if(programObjectId != 0)
        {
            // 获取程序代码顶点着色器 vPosition 的位置
            positionLocation = glGetAttribLocation(programObjectId,"vPosition");
            checkGlError("glGetAttribLocation aPosition");
            // -1 means the name is not an active attribute, for example when the shader's
            // attribute is renamed but this string is not.
            if(positionLocation == -1)
            {
                throw new RuntimeException("Could not get attrib location for vPosition");
            }
            // 获取程序代码顶点着色器 a_texCoord 的位置
            texCoordLocation = glGetAttribLocation(programObjectId,"a_texCoord");
            checkGlError("glGetAttribLocation aTextureCoord");
            if(texCoordLocation == -1)
            {
                throw new RuntimeException("Could not get attrib location for a_texCoord");
            }
            samplerYLocation = glGetUniformLocation(programObjectId,"SamplerY");
            if(samplerYLocation == -1)
            {
                throw new RuntimeException("Could not get uniform location for SamplerY");
            }
            samplerULocation = glGetUniformLocation(programObjectId,"SamplerU");
            if(samplerULocation == -1)
            {
                throw new RuntimeException("Could not get uniform location for SamplerU");
            }
            samplerVLocation = glGetUniformLocation(programObjectId,"SamplerV");
            if(samplerVLocation == -1)
            {
                throw new RuntimeException("Could not get uniform location for SamplerV");
            }
            // Set only after all five locations were found, so a true isProgramBuild means the
            // locations are usable.
            programBuilt = true;
        }
    }

    /** 设置顶点属性并创建 Y、U、V 三个纹理 */
    public void buildTextures()
    {
        // 纹理混合
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDisable(GLES20.GL_DITHER);
        GLES20.glDisable(GLES20.GL_STENCIL_TEST);
        GLES20.glDisable(GLES20.GL_DITHER);

        // 1.绑定顶点着色器属性
        // 位置与纹理坐标各自独立存放，每个顶点使用两个值
        glVertexAttribPointer(positionLocation, 2, GL_FLOAT, false, 0, vertexBuffer);
        // Stride 0 means tightly packed, two floats per vertex from each attribute's own buffer,
        // starting at the position the constructor left at 0. GL reads these client buffers again
        // at every draw.
        checkGlError("glVertexAttribPointer maPosition");
        glEnableVertexAttribArray(positionLocation);
        checkGlError("glEnableVertexAttribArray maPositionHandle");
        glVertexAttribPointer(texCoordLocation, 2, GL_FLOAT, false, 0, texCoordBuffer);
        checkGlError("glVertexAttribPointer maTextureHandle");
        glEnableVertexAttribArray(texCoordLocation);
        checkGlError("glEnableVertexAttribArray maTextureHandle");
        // Create the textures
        glGenTextures(1, textureIdsY, 0);
        // Linear filtering with no mipmaps and clamp-to-edge wrapping keeps non-power-of-two
        // planes, such as 640×360 chroma, complete in ES 2.0.
        glBindTexture(GL_TEXTURE_2D, textureIdsY[0]);
        glTexParameteri(GL_TEXTURE_2D,GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D,GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D,GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D,GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
        glGenTextures(1, textureIdsU, 0);
        glBindTexture(GL_TEXTURE_2D, textureIdsU[0]);
        glTexParameteri(GL_TEXTURE_2D,GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D,GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D,GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D,GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
        glGenTextures(1, textureIdsV, 0);
        glBindTexture(GL_TEXTURE_2D, textureIdsV[0]);
        glTexParameteri(GL_TEXTURE_2D,GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D,GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D,GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D,GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
    }

    /** 上传 YUV 数据并绘制一帧 */
    public void drawFrame()
    {
        // 2.在程序中设置绘制所用着色器组合
        GLES20.glUseProgram(programObjectId);
        // glUseProgram has to come before glUniform1i below, because uniforms go to the program in
        // use.
        checkGlError("drawFrame ==> glUseProgram");
        // 设置YUV新数据
        if(buffer != null)
        {
            // Rows are tightly packed, so widths that are not a multiple of four read right.
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
            // 绑定GL_TEXTURE0纹理
            glActiveTexture(GL_TEXTURE0);
            glBindTexture(GL_TEXTURE_2D,textureIdsY[0]);
            // Each glTexImage2D redefines the full texture from the buffer's current position,
            // here width×height bytes from offsetY, so frame size may change between frames.
            glTexImage2D(GL_TEXTURE_2D, 0, GL_LUMINANCE, width, height, 0, GL_LUMINANCE, GL_UNSIGNED_BYTE, buffer.position(offsetY));
            // Samplers take texture unit numbers, not texture ids: Y is on unit 0, U on unit 1 and
            // V on unit 2.
            glUniform1i(samplerYLocation, 0);
            glActiveTexture(GL_TEXTURE1);
            glBindTexture(GL_TEXTURE_2D, textureIdsU[0]);
            glTexImage2D(GL_TEXTURE_2D, 0, GL_LUMINANCE, uvWidth, uvHeight, 0, GL_LUMINANCE, GL_UNSIGNED_BYTE, buffer.position(offsetU));
            glUniform1i(samplerULocation, 1);
            glActiveTexture(GL_TEXTURE2);
            glBindTexture(GL_TEXTURE_2D, textureIdsV[0]);
            glTexImage2D(GL_TEXTURE_2D, 0, GL_LUMINANCE, uvWidth, uvHeight, 0, GL_LUMINANCE, GL_UNSIGNED_BYTE, buffer.position(offsetV));
            // The buffer is left positioned at offsetV, but each draw sets the position again
            // before every upload, so repeated draws re-upload the same frame until setBuffer
            // replaces it.
            glUniform1i(samplerVLocation, 2);
        }
        // 3.绘制
        // 显式地调用 glDraw***()
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP,0,4);
    }

    public int getProgramObjectId()
    {
        return programObjectId;
    }

    public boolean isProgramBuild()
    {
        return programBuilt;
    }

    public void setProgramObjectId(int programObjectId)
    {
        // A positive id set before buildProgram makes it skip compiling and look up locations in
        // that program.
        this.programObjectId = programObjectId;
    }

    public void setBuffer(ByteBuffer buffer,int width,int height)
    {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
        // Y, U and V are expected back to back. For 1280×720, uvWidth is 640 and uvHeight is 360,
        // offsetU is 921600 and offsetV is 921600 + 230400 = 1152000, so the buffer needs 1382400
        // bytes. Odd sizes round the chroma planes down, for example height 721 gives uvHeight
        // 360.
        this.uvWidth = this.width >> 1;
        this.uvHeight = this.height >> 1;
        this.offsetY = 0;
        this.offsetU = this.width * this.height;
        this.offsetV = this.offsetU + this.uvWidth * this.uvHeight;
    }
}
