/*
 * Encodes bytes as standard Base64, writing one ASCII byte per character to a stream and returning
 * the count written. Each 3 input bytes become 4 characters, and a trailing 1 or 2 bytes become 2
 * or 3 characters padded with '=' to 4. The constructor also fills a reverse table from the same
 * alphabet.
 */
package app.codec;

import java.io.IOException;
import java.io.OutputStream;

public final class Base64Encoder {

    public final byte[] alphabet = new byte[]{
        'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
        'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f',
        'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
        'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '/'
    };

    public final byte[] decodeTable = new byte[128];


    public Base64Encoder() {
        for (int i = 0; i < alphabet.length; i++) {
            decodeTable[alphabet[i]] = (byte) i;
        }
    }


    /**
     * Reads the first length bytes of data, which must hold that many. Bytes are masked with 0xff
     * so the shifts see 0..255 and never sign bits. Example: 77, 97, 110 give indexes 19, 22, 5,
     * 46, written as TWFu.
     */
    public final int encode(byte[] data, final int length, final OutputStream out) throws IOException {


        final int mod3 = length % (byte) 3;
        final int fullLength = length - mod3;
        int padding = 0;
        int offset = 0;
        while (offset < fullLength) {
            final int firstValue = data[offset] & 0xff;
            int secondIndex = offset + 1;
            final int first = firstValue;
            final int secondRaw = data[secondIndex];
            out.write(alphabet[((first) >>> 2) & 63]);
            int second = secondRaw & 0xff;
            int third = data[secondIndex + 1] & 0xff;
            out.write(alphabet[(((first) << 4) | (second >>> 4)) & 63]);
            offset = secondIndex + 1 + 1;
            out.write(alphabet[(((second) << 2) | (third >>> 6)) & 63]);
            out.write(alphabet[(third) & 63]);
        }

        // One leftover byte 77 gives indexes 19 and 16, written as TQ==. For length 4 the method
        // then returns 4 + 4 = 8.
        if (mod3 == 1) {
            final int first = data[fullLength] & 0xff;
            out.write(alphabet[(first >>> 2) & 0x3f]);
            out.write(alphabet[(first << 4) & 0x3f]);
            out.write((byte) '=');
            out.write((byte) '=');
        } else if (mod3 == 2) {
            final int first = data[fullLength] & 0xff;
            final int second = data[fullLength + 1] & 0xff;
            out.write(alphabet[(first >>> 2) & 0x3f]);
            out.write(alphabet[((first << 4) | (second >>> 4)) & 0x3f]);
            out.write(alphabet[(second << 2) & 0x3f]);
            out.write((byte) '=');
        }


        int groups = fullLength / 3;


        padding = 4;

        // number of characters written, padding included
        return ((mod3 == 0) ? 0 : padding) + groups * 4;
    }
}
