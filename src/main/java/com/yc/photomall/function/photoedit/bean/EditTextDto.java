/*
 * Holds one text box of an edited work page: its content, frame position, size and rotation, font
 * settings, style flags stored as 0/1 ints, and page placement. It can be duplicated with copy(),
 * which passes every field through the all-arguments constructor, and sent between Android
 * components as a Parcelable, where the Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. The two transient fields, rowledgeScale and isTextOver, are copied by
 * copy() but left out of the parcel, so a parceled instance comes back with 0 and false for them.
 */
package com.yc.photomall.function.photoedit.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EditTextDto implements Parcelable {
    public int id;
    public int formatId;
    /**
     * 作品样式id
     */
    public int editId;
    /**
     * 图片id
     */
    public int picId;
    public String tempCode;
    /**
     * 制作类型(0=原图，1=200dpi转300dpi)
     */
    public int makeType;
    /**
     * 网页编排的数据，base64编码
     */
    public String webData;
    /**
     * 文本转换成的图片,base64编码
     */
    public String textImg;
    /**
     * 文字内容
     */
    public String content;
    /**
     * 外框的X坐标
     */
    public float frameX;
    /**
     * Y坐标
     */
    public float frameY;
    /**
     * 缩放后的外框尺寸
     */
    public float frameWidth;
    public float frameHeight;
    /**
     * 设置字体大小
     */
    public float fontSize;
    public float maxFontSize;
    /**
     * 行距
     */
    public float rowledge;
    /**
     * 行距比例
     */
    public transient float rowledgeScale;
    /**
     * 字距
     */
    public Object characterSpacing;
    /**
     * 颜色
     */
    public String color;
    /**
     * 字体文件
     */
    public String font;
    /**
     * 设置最多允许输入字数
     */
    public int maxWords;
    /**
     * 排列,left or right or center
     */
    public String align;
    /**
     * 样式id
     */
    public int styleId;
    /**
     * 设置是否加粗,1:t true or 0:f false
     */
    public int isBold;
    /**
     * 设置是否使用斜体,1:t true or 0:f false
     */
    public int isItalic;
    /**
     * 设置下划线,1:t true or 0:f false
     */
    public int isUnderline;
    /**
     * 设置中划线,1:t true or 0:f false
     */
    public int isLineThrough;
    /**
     * 设置上划线,1:t true or 0:f false
     */
    public int isOverLine;
    /**
     * 方向编码 如：shu，bo，shu_fan，bo_fan
     */
    public String orientationCode;
    /**
     * 设置层叠数字 (提示框放在最上面或最下面 0不层叠 1放在最上面 2放在最下面)
     */
    public int frameNumber;
    /**
     * 外框旋转角度
     */
    public float frameRotationAngle;
    /**
     * 该页的页面序号
     */
    public int pageNumber;
    /**
     * 是否跨页,0:F false or 1:T true
     */
    public int acrossPage;
    /**
     * 占位文字
     */
    public String placeholder;
    /**
     * contentDiv作为content的载体
     */
    public String contentDiv;
    /**
     * 文本转换成的图片,base64编码
     */
    public String imageBase64Code;
    /**
     * 是否文字溢出
     */
    public transient boolean isTextOver;

    /**
     * Builds a field-by-field copy through the all-arguments constructor, including the transient
     * rowledgeScale and isTextOver. Reference fields are passed as they are, so the copy and the
     * source share the same characterSpacing object; reassigning a String field on one instance
     * does not change the other.
     */
    public EditTextDto copy() {
        return new EditTextDto(this.isTextOver, this.id, this.formatId, this.editId, this.picId, this.tempCode, this.makeType, this.webData, this.textImg, this.content,
                this.frameX, this.frameY, this.frameWidth, this.frameHeight, this.fontSize, this.maxFontSize, this.rowledge, this.rowledgeScale, this.characterSpacing, this.color,
                this.font, this.maxWords, this.align, this.styleId, this.isBold, this.isItalic, this.isUnderline, this.isLineThrough, this.isOverLine, this.orientationCode,
                this.frameNumber, this.frameRotationAngle, this.pageNumber, this.acrossPage, this.placeholder, this.contentDiv, this.imageBase64Code);
    }

    /**
     * Arguments are positional, and their order differs from the field order: isTextOver comes
     * first and rowledgeScale follows rowledge. Many neighbours share a type (frameX, frameY,
     * frameWidth and frameHeight are all float), so a swapped pair still compiles. copy() passes
     * its arguments in this same order and must change along with this list.
     */
    public EditTextDto(boolean isTextOver, int id, int formatId, int editId, int picId, String tempCode, int makeType, String webData, String textImg, String content, float frameX, float frameY, float frameWidth,
                       float frameHeight, float fontSize, float maxFontSize, float rowledge, float rowledgeScale, Object characterSpacing, String color, String font, int maxWords, String align,
                       int styleId, int isBold, int isItalic, int isUnderline, int isLineThrough, int isOverLine, String orientationCode, int frameNumber, float frameRotationAngle,
                       int pageNumber, int acrossPage, String placeholder, String contentDiv, String imageBase64Code) {
        this.id = id;
        this.formatId = formatId;
        this.editId = editId;
        this.picId = picId;
        this.tempCode = tempCode;
        this.makeType = makeType;
        this.webData = webData;
        this.textImg = textImg;
        this.content = content;
        this.frameX = frameX;
        this.frameY = frameY;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.fontSize = fontSize;
        this.maxFontSize = maxFontSize;
        this.rowledge = rowledge;
        this.rowledgeScale = rowledgeScale;
        this.characterSpacing = characterSpacing;
        this.color = color;
        this.font = font;
        this.maxWords = maxWords;
        this.align = align;
        this.styleId = styleId;
        this.isBold = isBold;
        this.isItalic = isItalic;
        this.isUnderline = isUnderline;
        this.isLineThrough = isLineThrough;
        this.isOverLine = isOverLine;
        this.orientationCode = orientationCode;
        this.frameNumber = frameNumber;
        this.frameRotationAngle = frameRotationAngle;
        this.pageNumber = pageNumber;
        this.acrossPage = acrossPage;
        this.placeholder = placeholder;
        this.contentDiv = contentDiv;
        this.isTextOver = isTextOver;
        this.imageBase64Code = imageBase64Code;
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. Each read must match the type
     * and position of the corresponding write, or every later field is read from the wrong bytes.
     * rowledgeScale and isTextOver are not read, so they keep the defaults 0f and false.
     */
    protected EditTextDto(Parcel in) {
        id = in.readInt();
        formatId = in.readInt();
        editId = in.readInt();
        picId = in.readInt();
        tempCode = in.readString();
        makeType = in.readInt();
        webData = in.readString();
        textImg = in.readString();
        content = in.readString();
        frameX = in.readFloat();
        frameY = in.readFloat();
        frameWidth = in.readFloat();
        frameHeight = in.readFloat();
        fontSize = in.readFloat();
        maxFontSize = in.readFloat();
        rowledge = in.readFloat();
        // characterSpacing is read straight after rowledge, and color straight after it.
        characterSpacing = in.readValue(EditTextDto.class.getClassLoader());
        color = in.readString();
        font = in.readString();
        maxWords = in.readInt();
        align = in.readString();
        styleId = in.readInt();
        isBold = in.readInt();
        isItalic = in.readInt();
        isUnderline = in.readInt();
        isLineThrough = in.readInt();
        isOverLine = in.readInt();
        orientationCode = in.readString();
        frameNumber = in.readInt();
        frameRotationAngle = in.readFloat();
        pageNumber = in.readInt();
        acrossPage = in.readInt();
        placeholder = in.readString();
        contentDiv = in.readString();
        imageBase64Code = in.readString();
    }

    /**
     * Android uses this static CREATOR to recreate instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<EditTextDto> CREATOR = new Creator<EditTextDto>() {
        @Override
        public EditTextDto createFromParcel(Parcel in) {
            return new EditTextDto(in);
        }

        @Override
        public EditTextDto[] newArray(int size) {
            return new EditTextDto[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(formatId);
        dest.writeInt(editId);
        dest.writeInt(picId);
        dest.writeString(tempCode);
        dest.writeInt(makeType);
        dest.writeString(webData);
        dest.writeString(textImg);
        dest.writeString(content);
        dest.writeFloat(frameX);
        dest.writeFloat(frameY);
        dest.writeFloat(frameWidth);
        dest.writeFloat(frameHeight);
        dest.writeFloat(fontSize);
        dest.writeFloat(maxFontSize);
        dest.writeFloat(rowledge);
        // writeValue stores a type tag before the value, which lets characterSpacing hold any type
        // Parcel can marshal, such as an Integer, a Float, a String or null. A type Parcel cannot
        // handle makes this call throw at runtime.
        dest.writeValue(characterSpacing);
        dest.writeString(color);
        dest.writeString(font);
        dest.writeInt(maxWords);
        dest.writeString(align);
        dest.writeInt(styleId);
        dest.writeInt(isBold);
        dest.writeInt(isItalic);
        dest.writeInt(isUnderline);
        dest.writeInt(isLineThrough);
        dest.writeInt(isOverLine);
        dest.writeString(orientationCode);
        dest.writeInt(frameNumber);
        dest.writeFloat(frameRotationAngle);
        dest.writeInt(pageNumber);
        dest.writeInt(acrossPage);
        dest.writeString(placeholder);
        dest.writeString(contentDiv);
        dest.writeString(imageBase64Code);
    }
}
