/*
 * Provides lenient String and number adapters for Gson. The String adapter reads JSON null as ""
 * and a boolean as its text. One number adapter class serves five numeric types, chosen by a type
 * code. For that code, __zero gives the zero value and __parse turns quoted text into a number;
 * both return the boxed class that matches the code. __parseIntegral also accepts whole numbers
 * written with a decimal part.
 */
package com.calrodex.library.gson;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * @描述 MGson 用到的宽松的基本类型适配器
 *   String：json里的null解析成""
 *   数字：json里的null、""（空字符串）解析成0，带引号的数字也能解析
 */
public class GsonTools {

    /**
     * 数字类型：0 int, 1 short, 2 long, 3 double, 4 float
     */
    private static final int TYPE_INT = 0;
    private static final int TYPE_SHORT = 1;
    private static final int TYPE_LONG = 2;
    private static final int TYPE_DOUBLE = 3;
    /**
     * Any code other than 0 to 3 falls into the default branches and is handled as float.
     */
    private static final int TYPE_FLOAT = 4;

    /**
     * String 的适配器，读到null时返回""
     */
    public static TypeAdapter<String> stringTypeAdapter() {
        return new TypeAdapter<String>() {
            @Override
            public void write(JsonWriter out, String value) throws IOException {
                // Writing is not lenient: null is written as JSON null, which this adapter reads
                // back as "".
                if (value == null) {
                    out.nullValue();
                } else {
                    out.value(value);
                }
            }

            @Override
            public String read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                if (token == JsonToken.NULL) {
                    in.nextNull();
                    return "";
                }
                // Example: true becomes "true". JsonReader.nextString does not accept a boolean
                // token, so this case needs its own branch.
                if (token == JsonToken.BOOLEAN) {
                    return Boolean.toString(in.nextBoolean());
                }
                // 字符串和数字都按字符串读
                return in.nextString();
            }
        };
    }

    /**
     * 数字的适配器，读到null或""时返回0
     *
     * @param type 0 int, 1 short, 2 long, 3 double, 4 float
     */
    public static TypeAdapter<Number> longAdapter(final int type) {
        return new TypeAdapter<Number>() {
            @Override
            public void write(JsonWriter out, Number value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.value(value);
                }
            }

            @Override
            public Number read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                if (token == JsonToken.NULL) {
                    in.nextNull();
                    return __zero(type);
                }
                // Quoted text is trimmed first, so " 12 " reads as 12, and a blank string such as
                // "  " gives zero.
                if (token == JsonToken.STRING) {
                    String str = in.nextString().trim();
                    if (str.length() == 0) {
                        return __zero(type);
                    }
                    return __parse(str, type);
                }
                // Numbers that do not fit the type, such as 1.5 read as int, make JsonReader throw
                // NumberFormatException, which is rethrown as JsonSyntaxException. Any other
                // token, such as BEGIN_OBJECT, raises JsonReader's own exception, which is not
                // caught here.
                try {
                    switch (type) {
                        case TYPE_INT:
                            return in.nextInt();
                        case TYPE_SHORT:
                            // Read as an int, then range-checked: 40000 fails, because short stops
                            // at 32767.
                            int s = in.nextInt();
                            if (s < Short.MIN_VALUE || s > Short.MAX_VALUE) {
                                throw new JsonSyntaxException("Expected a short but was " + s);
                            }
                            return (short) s;
                        case TYPE_LONG:
                            return in.nextLong();
                        case TYPE_DOUBLE:
                            return in.nextDouble();
                        default:
                            // Read as a double and narrowed, so digits beyond float precision are
                            // lost.
                            return (float) in.nextDouble();
                    }
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
            }
        };
    }

    /**
     * 对应类型的0
     */
    private static Number __zero(int type) {
        // The result's boxed class matches the code, for example Short for code 1, so reflective
        // assignment to a short field receives a Short.
        switch (type) {
            case TYPE_INT:
                return 0;
            case TYPE_SHORT:
                return (short) 0;
            case TYPE_LONG:
                return 0L;
            case TYPE_DOUBLE:
                return 0d;
            default:
                return 0f;
        }
    }

    /**
     * 把字符串里的数字转成对应类型（"12"、"12.0" 都可以转成int）
     */
    private static Number __parse(String str, int type) {
        try {
            switch (type) {
                case TYPE_INT:
                    // The range check in __parseIntegral runs before this cast, so the cast never
                    // loses digits.
                    return (int) __parseIntegral(str, Integer.MIN_VALUE, Integer.MAX_VALUE);
                case TYPE_SHORT:
                    return (short) __parseIntegral(str, Short.MIN_VALUE, Short.MAX_VALUE);
                case TYPE_LONG:
                    return __parseIntegral(str, Long.MIN_VALUE, Long.MAX_VALUE);
                case TYPE_DOUBLE:
                    // Double.parseDouble also accepts forms such as "1e3" and "NaN".
                    return Double.parseDouble(str);
                default:
                    return Float.parseFloat(str);
            }
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    /**
     * Tries an exact long first, then falls back to a double: "12.0" casts to 12, which equals
     * 12.0, so it passes, while "12.5" casts to 12, does not match, and throws.
     */
    private static long __parseIntegral(String str, long min, long max) {
        long value;
        try {
            value = Long.parseLong(str);
        } catch (NumberFormatException e) {
            double d = Double.parseDouble(str);
            value = (long) d;
            // The cast saturates outside long range: "1e19" casts to Long.MAX_VALUE, which differs
            // from 1e19, so it throws.
            if (value != d) {
                throw new NumberFormatException("Expected an integer but was " + str);
            }
        }
        // Example: "70000" with short bounds fails here; __parse turns the exception into
        // JsonSyntaxException.
        if (value < min || value > max) {
            throw new NumberFormatException("Out of range: " + str);
        }
        return value;
    }
}
