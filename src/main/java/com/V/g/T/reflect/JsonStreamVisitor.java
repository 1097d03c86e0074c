/*
 * Walks a JSON document held in a byte array with Jackson's streaming parser and reports each
 * object, array and scalar to a ValueVisitor as it is read. The public entry points wrap the
 * caller's factories in a visitor, hand it to parseInto, and then read a result back from that
 * visitor. parseInto drives the recursive walk: visitValue handles objects, visitObjectBody loops
 * over their fields, visitField dispatches on the value's token, and visitArray loops over
 * elements. Each visit step is entered with the parser on the value's first token and leaves it on
 * the token after that value. A false return from the visitor ends the walk early, and malformed
 * structure ends it with a JsonFormatException.
 */
package com.V.g.T.reflect;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Streaming JSON walker built on Jackson's streaming parser; avoids
 * buffering the entire document.
 */
final class JsonStreamVisitor {
    /**
     * Parse the supplied bytes with a single root factory and return
     * the result collected by the visitor.
     */
    public static Object parse(byte[] bytes, final ResultFactory root) throws Throwable {
        // Passes a null type name, so this is the same walk as parseNamed without a name.
        return parseNamed(bytes, root, null);
    }

    /**
     * Named-root variant: the name is handed to the visitor together
     * with the root factory.
     */
    public static Object parseNamed(byte[] bytes, final ResultFactory root, final String typeName) throws Throwable {
        // The NamedVisitor receives both the name and the root factory; the value returned is its
        // token field as it stands after the walk, including when the visitor stopped the walk
        // early.
        return parseInto(bytes, new NamedVisitor(typeName, root)).token;
    }

    /**
     * Visit JSON with a fallback factory and a set of further candidate
     * factories.
     */
    public static Object parseAll(final byte[] bytes, final ResultFactory fallback, final ResultFactory... extra) throws Throwable {
        // The extra factories and the fallback are combined into one MultiResultFactory that
        // serves as the visitor; populate() is called only after the walk has returned, so it sees
        // everything collected up to the end or up to an early stop.
        return parseInto(bytes, new MultiResultFactory(extra, fallback)).populate();
    }

    /**
     * Core streaming loop. Hands the JSON tokens to the supplied
     * visitor. A {@link SkipSignal}, thrown when the visitor declines
     * a value, stops the parse; the visitor is then returned as is.
     */
    public static <T extends ValueVisitor> T parseInto(final byte[] bytes, final T target) throws Throwable {
        // A fresh JsonFactory and parser are created per call, and try-with-resources closes the
        // parser on every exit path: normal end, SkipSignal, or a JsonFormatException or
        // IOException that propagates to the caller.
        try (final JsonParser parser = new JsonFactory().createParser(bytes)) {
            // The parser starts before the first token, so one nextToken is needed to position it.
            // A null token means the input holds no tokens at all, and the visitor is returned
            // without any callback. Only this first root value is walked; any content after it is
            // never read.
            if (parser.nextToken() != null) {
                visitValue(null, parser, target);
            }
        } catch (SkipSignal ignored) {
            // the visitor stopped the parse; return it with whatever it has collected
        }
        // Reached both after a complete walk and after a SkipSignal, so callers cannot tell the
        // two apart from the return value alone.
        return target;
    }

    /**
     * Visit an object value. Anything other than a well-formed object
     * fails the whole parse.
     */
    private static void visitValue(final String name, final JsonParser parser, final ValueVisitor handler)
            throws IOException {
        // Precondition: the parser is positioned on the value's first token. A root array or
        // scalar fails here, because only objects are accepted.
        final JsonToken token = parser.currentToken();
        if (token != JsonToken.START_OBJECT) {
            // throwUnexpectedToken never returns normally, so the return below is never reached at
            // run time.
            throwUnexpectedToken(token);
            return;
        }
        // The visitor decides whether it wants the object's contents; the name is null for the
        // root object and for objects that are array elements.
        if (handler.beginObject(name)) {
            // Moves from START_OBJECT to the first FIELD_NAME, or directly to END_OBJECT for an
            // empty object, which visitObjectBody then treats as the end.
            parser.nextToken();
            visitObjectBody(parser, handler);
        } else {
            // Jackson's skipChildren moves from START_OBJECT to the matching END_OBJECT, so the
            // end check below still finds END_OBJECT and endObject is still called for a declined
            // object.
            parser.skipChildren();
        }
        // Both branches leave the parser on the closing token, so the same end handling serves a
        // visited object and a skipped one.
        final JsonToken end = parser.currentToken();
        if (end == JsonToken.END_OBJECT) {
            // A false from endObject stops the entire parse, not only this object; the signal
            // travels up through every recursive call to parseInto.
            if (!handler.endObject(name)) {
                throw new SkipSignal();
            }
            // Steps past END_OBJECT so the caller finds the parser on the token after this object,
            // which keeps the positioning rule for the next field or element.
            parser.nextToken();
            return;
        }
        // Reached when visitObjectBody stopped on END_ARRAY rather than END_OBJECT; that token is
        // reported as unexpected.
        throwUnexpectedToken(end);
    }

    /**
     * Consumes name and value pairs until a closing token and returns with the parser on that
     * closing token, leaving it for visitValue to check and step past.
     */
    private static void visitObjectBody(final JsonParser parser, final ValueVisitor handler) throws IOException {
        for (;;) {
            final JsonToken current = parser.currentToken();
            // The name must be read before nextToken, because advancing moves the parser from the
            // FIELD_NAME to the field's value.
            if (current == JsonToken.FIELD_NAME) {
                final String name = parser.getCurrentName();
                parser.nextToken();
                // visitField always advances past the whole value, so the next loop pass finds
                // either another FIELD_NAME or the closing token.
                visitField(name, parser, handler);
            } else if (current == JsonToken.END_OBJECT || current == JsonToken.END_ARRAY) {
                return;
            } else {
                // A token that is neither a field name nor a closing token ends the parse with a
                // format error, so the loop does not spin forever.
                throwUnexpectedToken(current);
            }
        }
    }

    /**
     * Dispatches on the value's first token; name is the field name inside an object and null for
     * array elements.
     */
    private static void visitField(final String name, final JsonParser parser, final ValueVisitor handler)
            throws IOException {
        final JsonToken token = parser.currentToken();
        // Scalars cover strings, numbers, true, false and null, and all of them reach the visitor
        // as text; for example a number 12 arrives as "12" and a JSON null as "null".
        if (token.isScalarValue()) {
            // As with the end callbacks, a false return stops the whole parse through SkipSignal.
            if (!handler.value(name, parser.getText())) {
                throw new SkipSignal();
            }
            // A scalar is a single token, so one nextToken moves past the whole value.
            parser.nextToken();
            return;
        }
        if (token == JsonToken.START_OBJECT) {
            visitValue(name, parser, handler);
            return;
        }
        if (token == JsonToken.START_ARRAY) {
            visitArray(name, parser, handler);
            return;
        }
        // Any other token type here ends the parse with a format error whose message ends with the
        // token's enum name.
        fail(decodeString(1779537390 - (char) -12114, 1779537390 - (char) -14784, (int) 92438801636155L) + token.name());
    }

    /**
     * Mirrors visitValue for arrays: a begin callback, the elements or a skip, then an end
     * callback on END_ARRAY.
     */
    private static void visitArray(final String name, final JsonParser parser, final ValueVisitor handler)
            throws IOException {
        JsonToken token = parser.currentToken();
        if (token != JsonToken.START_ARRAY) {
            throwUnexpectedToken(token);
            return;
        }
        if (handler.beginArray(name)) {
            parser.nextToken();
            // Each element is passed to visitField with a null name; because visitField always
            // moves past the element, the loop stops on this array's own END_ARRAY. Nested arrays
            // and objects recurse through visitArray and visitValue.
            while (parser.currentToken() != JsonToken.END_ARRAY) {
                visitField(null, parser, handler);
            }
        } else {
            // skipChildren moves to the matching END_ARRAY, so endArray is still called for a
            // declined array.
            parser.skipChildren();
        }
        token = parser.currentToken();
        if (token == JsonToken.END_ARRAY) {
            // A false from endArray stops the whole parse, as endObject does.
            if (!handler.endArray(name)) {
                throw new SkipSignal();
            }
            // Steps past END_ARRAY to keep the rule that the parser ends on the token after the
            // value.
            parser.nextToken();
            return;
        }
        throwUnexpectedToken(token);
    }

    /**
     * The message is a fixed prefix from decodeString followed by the token's enum name.
     */
    private static void throwUnexpectedToken(final JsonToken token) throws IOException {
        final String unexpected = token.name();
        fail(decodeString(-1799328960 - -12032, 1799328960 - (char) -31027, (int) 43106091074618L) + unexpected);
    }

    /**
     * Every format error in this class passes through here, so callers see JsonFormatException for
     * structural problems and plain IOException only from the parser itself.
     */
    private static void fail(final String message) throws IOException {
        throw new JsonFormatException(message);
    }

    // Encoded message texts, decoded on first use and cached.
    private static final String[] encryptedStrings;
    /**
     * One cache slot per entry of encryptedStrings; a slot stays null until decodeString first
     * decodes that entry.
     */
    private static final String[] decodedStrings;
    /**
     * a and r together select the entry; c and r together supply the two starting keys. The result
     * is cached, so later calls with the same index return the same String without decoding again.
     */
    private static String decodeString(final int a, final int c, final int r) {
        // Only the low 16 bits of the combination are used as the index into the two arrays.
        final int i = ((a ^ r ^ 0xFFFF9E7b) & 0xFFFF);
        if (decodedStrings[i] == null) {
            final char[] ca = encryptedStrings[i].toCharArray();
            final int ciphertext;
            // The low byte of the entry's first char selects an 8-bit value from this table; that
            // value is then subtracted from both starting keys.
            switch(ca[0] & 0xFF) {
                case 0 : ciphertext=240;break;
                case 1 : ciphertext=123;break;
                case 2 : ciphertext=146;break;
                case 3 : ciphertext=120;break;
                case 4 : ciphertext=34;break;
                case 5 : ciphertext=179;break;
                case 6 : ciphertext=230;break;
                case 7 : ciphertext=154;break;
                case 8 : ciphertext=47;break;
                case 9 : ciphertext=112;break;
                case 10 : ciphertext=49;break;
                case 11 : ciphertext=167;break;
                case 12 : ciphertext=173;break;
                case 13 : ciphertext=4;break;
                case 14 : ciphertext=25;break;
                case 15 : ciphertext=213;break;
                case 16 : ciphertext=78;break;
                case 17 : ciphertext=64;break;
                case 18 : ciphertext=147;break;
                case 19 : ciphertext=241;break;
                case 20 : ciphertext=23;break;
                case 21 : ciphertext=60;break;
                case 22 : ciphertext=198;break;
                case 23 : ciphertext=37;break;
                case 24 : ciphertext=243;break;
                case 25 : ciphertext=235;break;
                case 26 : ciphertext=135;break;
                case 27 : ciphertext=118;break;
                case 28 : ciphertext=170;break;
                case 29 : ciphertext=7;break;
                case 30 : ciphertext=233;break;
                case 31 : ciphertext=18;break;
                case 32 : ciphertext=231;break;
                case 33 : ciphertext=117;break;
                case 34 : ciphertext=211;break;
                case 35 : ciphertext=156;break;
                case 36 : ciphertext=138;break;
                case 37 : ciphertext=152;break;
                case 38 : ciphertext=80;break;
                case 39 : ciphertext=8;break;
                case 40 : ciphertext=129;break;
                case 41 : ciphertext=61;break;
                case 42 : ciphertext=109;break;
                case 43 : ciphertext=56;break;
                case 44 : ciphertext=96;break;
                case 45 : ciphertext=234;break;
                case 46 : ciphertext=91;break;
                case 47 : ciphertext=228;break;
                case 48 : ciphertext=163;break;
                case 49 : ciphertext=183;break;
                case 50 : ciphertext=165;break;
                case 51 : ciphertext=145;break;
                case 52 : ciphertext=101;break;
                case 53 : ciphertext=97;break;
                case 54 : ciphertext=24;break;
                case 55 : ciphertext=232;break;
                case 56 : ciphertext=218;break;
                case 57 : ciphertext=54;break;
                case 58 : ciphertext=44;break;
                case 59 : ciphertext=29;break;
                case 60 : ciphertext=148;break;
                case 61 : ciphertext=168;break;
                case 62 : ciphertext=102;break;
                case 63 : ciphertext=224;break;
                case 64 : ciphertext=236;break;
                case 65 : ciphertext=98;break;
                case 66 : ciphertext=53;break;
                case 67 : ciphertext=20;break;
                case 68 : ciphertext=103;break;
                case 69 : ciphertext=65;break;
                case 70 : ciphertext=193;break;
                case 71 : ciphertext=142;break;
                case 72 : ciphertext=59;break;
                case 73 : ciphertext=17;break;
                case 74 : ciphertext=119;break;
                case 75 : ciphertext=63;break;
                case 76 : ciphertext=158;break;
                case 77 : ciphertext=225;break;
                case 78 : ciphertext=79;break;
                case 79 : ciphertext=87;break;
                case 80 : ciphertext=247;break;
                case 81 : ciphertext=94;break;
                case 82 : ciphertext=178;break;
                case 83 : ciphertext=133;break;
                case 84 : ciphertext=177;break;
                case 85 : ciphertext=151;break;
                case 86 : ciphertext=32;break;
                case 87 : ciphertext=229;break;
                case 88 : ciphertext=150;break;
                case 89 : ciphertext=159;break;
                case 90 : ciphertext=27;break;
                case 91 : ciphertext=195;break;
                case 92 : ciphertext=121;break;
                case 93 : ciphertext=185;break;
                case 94 : ciphertext=89;break;
                case 95 : ciphertext=10;break;
                case 96 : ciphertext=22;break;
                case 97 : ciphertext=196;break;
                case 98 : ciphertext=191;break;
                case 99 : ciphertext=1;break;
                case 100 : ciphertext=108;break;
                case 101 : ciphertext=71;break;
                case 102 : ciphertext=239;break;
                case 103 : ciphertext=184;break;
                case 104 : ciphertext=210;break;
                case 105 : ciphertext=19;break;
                case 106 : ciphertext=244;break;
                case 107 : ciphertext=201;break;
                case 108 : ciphertext=255;break;
                case 109 : ciphertext=220;break;
                case 110 : ciphertext=14;break;
                case 111 : ciphertext=115;break;
                case 112 : ciphertext=144;break;
                case 113 : ciphertext=143;break;
                case 114 : ciphertext=187;break;
                case 115 : ciphertext=242;break;
                case 116 : ciphertext=124;break;
                case 117 : ciphertext=46;break;
                case 118 : ciphertext=202;break;
                case 119 : ciphertext=155;break;
                case 120 : ciphertext=149;break;
                case 121 : ciphertext=82;break;
                case 122 : ciphertext=180;break;
                case 123 : ciphertext=95;break;
                case 124 : ciphertext=31;break;
                case 125 : ciphertext=85;break;
                case 126 : ciphertext=35;break;
                case 127 : ciphertext=174;break;
                case 128 : ciphertext=67;break;
                case 129 : ciphertext=55;break;
                case 130 : ciphertext=45;break;
                case 131 : ciphertext=237;break;
                case 132 : ciphertext=253;break;
                case 133 : ciphertext=12;break;
                case 134 : ciphertext=134;break;
                case 135 : ciphertext=90;break;
                case 136 : ciphertext=92;break;
                case 137 : ciphertext=190;break;
                case 138 : ciphertext=51;break;
                case 139 : ciphertext=251;break;
                case 140 : ciphertext=246;break;
                case 141 : ciphertext=86;break;
                case 142 : ciphertext=26;break;
                case 143 : ciphertext=139;break;
                case 144 : ciphertext=3;break;
                case 145 : ciphertext=216;break;
                case 146 : ciphertext=188;break;
                case 147 : ciphertext=81;break;
                case 148 : ciphertext=66;break;
                case 149 : ciphertext=162;break;
                case 150 : ciphertext=157;break;
                case 151 : ciphertext=111;break;
                case 152 : ciphertext=28;break;
                case 153 : ciphertext=214;break;
                case 154 : ciphertext=58;break;
                case 155 : ciphertext=248;break;
                case 156 : ciphertext=132;break;
                case 157 : ciphertext=141;break;
                case 158 : ciphertext=252;break;
                case 159 : ciphertext=126;break;
                case 160 : ciphertext=205;break;
                case 161 : ciphertext=2;break;
                case 162 : ciphertext=166;break;
                case 163 : ciphertext=5;break;
                case 164 : ciphertext=182;break;
                case 165 : ciphertext=41;break;
                case 166 : ciphertext=0;break;
                case 167 : ciphertext=39;break;
                case 168 : ciphertext=30;break;
                case 169 : ciphertext=160;break;
                case 170 : ciphertext=69;break;
                case 171 : ciphertext=192;break;
                case 172 : ciphertext=217;break;
                case 173 : ciphertext=204;break;
                case 174 : ciphertext=238;break;
                case 175 : ciphertext=6;break;
                case 176 : ciphertext=104;break;
                case 177 : ciphertext=105;break;
                case 178 : ciphertext=227;break;
                case 179 : ciphertext=136;break;
                case 180 : ciphertext=83;break;
                case 181 : ciphertext=13;break;
                case 182 : ciphertext=57;break;
                case 183 : ciphertext=222;break;
                case 184 : ciphertext=223;break;
                case 185 : ciphertext=194;break;
                case 186 : ciphertext=122;break;
                case 187 : ciphertext=21;break;
                case 188 : ciphertext=100;break;
                case 189 : ciphertext=245;break;
                case 190 : ciphertext=199;break;
                case 191 : ciphertext=70;break;
                case 192 : ciphertext=116;break;
                case 193 : ciphertext=215;break;
                case 194 : ciphertext=131;break;
                case 195 : ciphertext=164;break;
                case 196 : ciphertext=127;break;
                case 197 : ciphertext=114;break;
                case 198 : ciphertext=175;break;
                case 199 : ciphertext=40;break;
                case 200 : ciphertext=137;break;
                case 201 : ciphertext=128;break;
                case 202 : ciphertext=161;break;
                case 203 : ciphertext=15;break;
                case 204 : ciphertext=153;break;
                case 205 : ciphertext=197;break;
                case 206 : ciphertext=33;break;
                case 207 : ciphertext=219;break;
                case 208 : ciphertext=140;break;
                case 209 : ciphertext=176;break;
                case 210 : ciphertext=74;break;
                case 211 : ciphertext=75;break;
                case 212 : ciphertext=169;break;
                case 213 : ciphertext=9;break;
                case 214 : ciphertext=93;break;
                case 215 : ciphertext=36;break;
                case 216 : ciphertext=42;break;
                case 217 : ciphertext=221;break;
                case 218 : ciphertext=72;break;
                case 219 : ciphertext=209;break;
                case 220 : ciphertext=207;break;
                case 221 : ciphertext=208;break;
                case 222 : ciphertext=200;break;
                case 223 : ciphertext=52;break;
                case 224 : ciphertext=113;break;
                case 225 : ciphertext=172;break;
                case 226 : ciphertext=226;break;
                case 227 : ciphertext=73;break;
                case 228 : ciphertext=189;break;
                case 229 : ciphertext=99;break;
                case 230 : ciphertext=106;break;
                case 231 : ciphertext=250;break;
                case 232 : ciphertext=181;break;
                case 233 : ciphertext=50;break;
                case 234 : ciphertext=84;break;
                case 235 : ciphertext=43;break;
                case 236 : ciphertext=130;break;
                case 237 : ciphertext=48;break;
                case 238 : ciphertext=254;break;
                case 239 : ciphertext=249;break;
                case 240 : ciphertext=125;break;
                case 241 : ciphertext=88;break;
                case 242 : ciphertext=186;break;
                case 243 : ciphertext=110;break;
                case 244 : ciphertext=38;break;
                case 245 : ciphertext=68;break;
                case 246 : ciphertext=203;break;
                case 247 : ciphertext=77;break;
                case 248 : ciphertext=171;break;
                case 249 : ciphertext=212;break;
                case 250 : ciphertext=16;break;
                case 251 : ciphertext=11;break;
                case 252 : ciphertext=107;break;
                case 253 : ciphertext=206;break;
                case 254 : ciphertext=62;break;
                default : ciphertext=76;break;
            }
            // m2, the key for even positions, is the low byte of c ^ r minus the table value,
            // wrapped into 0..255; for example 10 - 240 = -230 becomes 26.
            int p,m1=c^r,m2=(m1&0xff)-ciphertext;
            if (m2<0) {
                m2+=256;
            }
            // m1, the key for odd positions, is bits 8 to 15 of c ^ r minus the same table value,
            // wrapped in the same way.
            m1=((m1&0xffff)>>>8)-ciphertext;
            if (m1<0) {
                m1+=256;
            }
            // Even and odd positions use separate keys; only the char's low 8 bits change under
            // the XOR, and the higher bits pass through unchanged.
            for(p=0;p<ca.length;p++) {
                if((p%2) == 0) {
                    // After each char is decoded, its key is rotated right by 3 within 8 bits and
                    // XORed with the decoded char; for example a key of 1 rotates to 32. Each
                    // position therefore depends on every earlier char with the same parity, so
                    // the chars must be processed in order from the start.
                    ca[p]^=m2;m2=((((m2>>>3)|(m2<<5))^ca[p]))&0xff;
                }else{
                    ca[p]^=m1;m1=((((m1>>>3)|(m1<<5))^ca[p]))&0xff;
                }
            }
            // The interned result is stored in the cache before it is returned.
            decodedStrings[i] = new String(ca).intern();
        }
        return decodedStrings[i];
    }

    // Splits the packed text into length-prefixed chunks and unmasks each one.
    static {
        // strings has room for two chunks, and count is the next free slot.
        final String[] strings = new String[2];
        int count = 0;
        final String packed = "";
        final int packedLength = packed.length();
        // The first chunk's length is fixed at 17; each later length is read from the char that
        // directly follows the previous chunk.
        char chunkLength = '\u0011';
        // Starts at -1 so the increment at the top of the loop gives 0 for the first chunk; on
        // later passes the same increment steps over the length char.
        int offset = -1;
        while (true) {
            ++offset;
            final char[] chunk = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                final int key;
                // The key cycles with the char's position in the chunk modulo 7, starting again at
                // position 0 for each chunk.
                switch (index % 7) {
                    case 0:
                        key = 26;
                        break;
                    case 1:
                        key = 123;
                        break;
                    case 2:
                        key = 125;
                        break;
                    case 3:
                        key = 9;
                        break;
                    case 4:
                        key = 91;
                        break;
                    case 5:
                        key = 10;
                        break;
                    default:
                        key = 27;
                        break;
                }
                // Each char is XORed with 102 ^ key, a value chosen by its position alone.
                chunk[index] = (char) (chunk[index] ^ (102 ^ key));
                index++;
            } while (index < chunk.length);
            // Chunks are stored in the order they appear, so a chunk's position in the packed text
            // is its index in encryptedStrings and decodedStrings.
            strings[count++] = new String(chunk).intern();
            // offset now points just past the chunk; the loop stops once that reaches the end of
            // the packed text, and otherwise the char at offset is the next chunk's length.
            if ((offset += chunkLength) >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(offset);
        }
        // decodedStrings is created with the same length as strings, giving one cache slot per
        // entry.
        encryptedStrings = strings;
        decodedStrings = new String[2];
    }
    /**
     * Delegates to parseNamed. A call whose third argument is a String resolves to this overload,
     * while a two-argument call resolves to the two-parameter parse above rather than to the
     * varargs overload below.
     */
    public static Object parse(byte[] bytes, ResultFactory root, String typeName) throws Throwable { return parseNamed(bytes, root, typeName); }
    /**
     * Delegates to parseAll; resolves for calls whose third and later arguments are ResultFactory
     * values.
     */
    public static Object parse(byte[] bytes, ResultFactory fallback, ResultFactory... extra) throws Throwable { return parseAll(bytes, fallback, extra); }
}
