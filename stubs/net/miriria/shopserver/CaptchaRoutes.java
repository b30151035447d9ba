/*
 * Stand-in for the shop server (NOT the real server): the image captcha
 * /api/VerificationCode/GetNew?token=... A new random 4-digit code per call, kept per token,
 * printed to System.out and readable by tests through code(token); answered as a PNG drawn here
 * (own small bitmap font and PNG writer, no AWT).
 */
package net.miriria.shopserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class CaptchaRoutes {

    private static final Map<String, String> codes = new HashMap<>();

    static void register(ShopServer s) {
        s.route("/api/VerificationCode/GetNew", req -> {
            String token = req.get("token", "");
            String code = s.randomDigits(4);
            synchronized (codes) {
                codes.put(token, code);
            }
            System.out.println("[shop-server] captcha for token " + token + ": " + code);
            return png(code);
        });
    }

    /** The captcha last drawn for the token (null when none), for tests. */
    public static String code(String token) {
        synchronized (codes) {
            return codes.get(token == null ? "" : token);
        }
    }

    /** Whether input is the token's current captcha. */
    static boolean check(String token, String input) {
        String code = code(token);
        return code != null && input != null && code.equalsIgnoreCase(input.trim());
    }

    // ---- drawing ----

    /** 5x7 digits, one row per byte, bit 4 = left column. */
    private static final int[][] FONT = {
            {0x0E, 0x11, 0x13, 0x15, 0x19, 0x11, 0x0E}, {0x04, 0x0C, 0x04, 0x04, 0x04, 0x04, 0x0E},
            {0x0E, 0x11, 0x01, 0x02, 0x04, 0x08, 0x1F}, {0x1F, 0x02, 0x04, 0x02, 0x01, 0x11, 0x0E},
            {0x02, 0x06, 0x0A, 0x12, 0x1F, 0x02, 0x02}, {0x1F, 0x10, 0x1E, 0x01, 0x01, 0x11, 0x0E},
            {0x06, 0x08, 0x10, 0x1E, 0x11, 0x11, 0x0E}, {0x1F, 0x01, 0x02, 0x04, 0x08, 0x08, 0x08},
            {0x0E, 0x11, 0x11, 0x0E, 0x11, 0x11, 0x0E}, {0x0E, 0x11, 0x11, 0x0F, 0x01, 0x02, 0x0C}};

    private static final int W = 110, H = 40, SCALE = 4;

    static byte[] png(String code) throws IOException {
        Random random = new Random();
        int[] rgb = new int[W * H];
        for (int i = 0; i < rgb.length; i++) rgb[i] = 0xF0F0F0;
        // noise dots
        for (int i = 0; i < 150; i++) rgb[random.nextInt(rgb.length)] = random.nextInt(0xFFFFFF) | 0x808080;
        for (int c = 0; c < code.length(); c++) {
            int[] glyph = FONT[code.charAt(c) - '0'];
            int color = new int[]{0x1F3A93, 0xA31F1F, 0x1F7A3A, 0x6A1FA3}[random.nextInt(4)];
            int x0 = 8 + c * 26, y0 = 4 + random.nextInt(6);
            for (int row = 0; row < 7; row++) {
                for (int col = 0; col < 5; col++) {
                    if ((glyph[row] & (0x10 >> col)) == 0) continue;
                    for (int dy = 0; dy < SCALE; dy++) {
                        for (int dx = 0; dx < SCALE; dx++) {
                            int x = x0 + col * SCALE + dx, y = y0 + row * SCALE + dy;
                            if (x < W && y < H) rgb[y * W + x] = color;
                        }
                    }
                }
            }
        }
        return encode(rgb, W, H);
    }

    /** A picture the seed names under /upload/ and no upload holds: one solid square, its colour from the name. */
    static byte[] placeholder(String name) throws IOException {
        int[] rgb = new int[64 * 64];
        java.util.Arrays.fill(rgb, new int[]{0x4A90D9, 0x5CB85C, 0xF0AD4E, 0x9B59B6, 0x1ABC9C}[Math.floorMod(name.hashCode(), 5)]);
        return encode(rgb, 64, 64);
    }

    /** An 8-bit RGB PNG of the pixels (0xRRGGBB, row by row). */
    static byte[] encode(int[] rgb, int width, int height) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < height; y++) {
                z.write(0); // filter: none
                for (int x = 0; x < width; x++) {
                    int p = rgb[y * width + x];
                    z.write(p >> 16 & 0xFF);
                    z.write(p >> 8 & 0xFF);
                    z.write(p & 0xFF);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(width);
        d.writeInt(height);
        d.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB, deflate, no filter method, no interlace
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes("US-ASCII");
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
