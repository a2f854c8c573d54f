package app.codec;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Test;

public class Base64EncoderTest {

    @Test
    public void encodesLikeJavaAndCountsWhatItWrote() throws Exception {
        // High bits test the unsigned reads; 0xFB 0xFF gives the alphabet's last two, "+/".
        byte[] data = {(byte) 0xFB, (byte) 0xFF, (byte) 0x80, 0x00, 0x7F, 0x3E, 0x41};
        // Lengths 0 to 5 leave 0, 1 and 2 bytes after the full groups, with and without groups;
        // the bytes past the length are never read.
        for (int length = 0; length <= 5; length++) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int count = new Base64Encoder().encode(data, length, out);
            String expected = Base64.getEncoder().encodeToString(Arrays.copyOf(data, length));
            assertEquals(expected, out.toString("US-ASCII"));
            assertEquals(expected.length(), count);
        }
    }
}
