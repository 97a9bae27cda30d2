// Stand-in for the app's backend API server (not the real service): generated media files.
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import javax.imageio.ImageIO;

/**
 * Solid-colour PNGs, sine-tone WAVs, and a small MP4 (H.264 baseline, every frame an IDR picture
 * of I_PCM macroblocks: uncompressed but standard, so any decoder plays it) showing a coloured
 * field with a white square moving across it.
 */
final class Media {
    static final int RATE = 22050, FPS = 10;

    /** The hue follows the name's part before '-', the brightness the rest, so one album's images match. */
    static byte[] png(String name, int w, int h) {
        int dash = name.indexOf('-');
        float hue = (name.substring(0, dash < 0 ? name.length() : dash).hashCode() & 0xffff) / 65536f;
        float bright = 0.55f + ((dash < 0 ? 0 : name.substring(dash).hashCode() & 0xff) / 255f) * 0.35f;
        BufferedImage img = new BufferedImage(Math.min(w, 2000), Math.min(h, 2000), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB(hue, 0.55f, bright)));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static int wavSize(int seconds) {
        return 44 + RATE * 2 * seconds;
    }

    /** 16-bit mono PCM: a sine tone with a pulse every half second and short fades. */
    static byte[] wav(double hz, int seconds) {
        int n = RATE * seconds;
        ByteBuffer b = ByteBuffer.allocate(wavSize(seconds)).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(n * 2);
        for (int i = 0; i < n; i++) {
            double env = Math.min(1, Math.min(i, n - i) / (RATE * 0.05)) * (0.6 + 0.4 * Math.cos(2 * Math.PI * 2 * i / RATE));
            b.putShort((short) (Math.sin(2 * Math.PI * hz * i / RATE) * env * 9000));
        }
        return b.array();
    }

    /** MSB-first bit writer for H.264 syntax elements. */
    private static final class Bits {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int cur, n;

        Bits u(int bits, int v) {
            for (int i = bits - 1; i >= 0; i--) {
                cur = (cur << 1) | ((v >> i) & 1);
                if (++n == 8) {
                    out.write(cur);
                    cur = 0;
                    n = 0;
                }
            }
            return this;
        }

        Bits ue(int v) {
            int len = 32 - Integer.numberOfLeadingZeros(v + 1);
            return u(len - 1, 0).u(len, v + 1);
        }

        Bits align() {
            while (n != 0) u(1, 0);
            return this;
        }

        /** rbsp_trailing_bits, then the NAL unit with emulation prevention bytes. */
        byte[] nal(int header) {
            u(1, 1).align();
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            o.write(header);
            int zeros = 0;
            for (byte x : out.toByteArray()) {
                if (zeros >= 2 && (x & 0xff) <= 3) {
                    o.write(3);
                    zeros = 0;
                }
                o.write(x);
                zeros = x == 0 ? zeros + 1 : 0;
            }
            return o.toByteArray();
        }
    }

    private static final class Box {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Box i32(long... vs) {
            for (long v : vs) for (int s = 24; s >= 0; s -= 8) out.write((int) (v >> s));
            return this;
        }

        Box i16(int... vs) {
            for (int v : vs) {
                out.write(v >> 8);
                out.write(v);
            }
            return this;
        }

        Box raw(byte[]... parts) {
            for (byte[] p : parts) out.writeBytes(p);
            return this;
        }

        Box str(String s) {
            return raw(s.getBytes());
        }

        Box zeros(int count) {
            return raw(new byte[count]);
        }

        /** This content wrapped as a box of the given type. */
        byte[] box(String type) {
            byte[] c = out.toByteArray();
            return new Box().i32(c.length + 8).str(type).raw(c).out.toByteArray();
        }
    }

    private static Box full(int flags) {
        return new Box().i32(flags);
    }

    private static final long[] MATRIX = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};

    static byte[] mp4(int w, int h, int seconds, float hue) {
        int mbW = (w + 15) / 16, mbH = (h + 15) / 16, frames = FPS * seconds;
        Bits sps = new Bits().u(8, 66).u(8, 0xC0).u(8, 30).ue(0).ue(0).ue(2).ue(0).u(1, 0).ue(mbW - 1).ue(mbH - 1).u(1, 1).u(1, 1);
        if (mbW * 16 != w || mbH * 16 != h) sps.u(1, 1).ue(0).ue((mbW * 16 - w) / 2).ue(0).ue((mbH * 16 - h) / 2);
        else sps.u(1, 0);
        byte[] spsNal = sps.u(1, 0).nal(0x67);
        byte[] ppsNal = new Bits().ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0).ue(0).ue(0).ue(0).u(1, 1).u(1, 0).u(1, 0).nal(0x68);
        Box mdat = new Box();
        long[] sizes = new long[frames];
        int[] rgb = new int[3];
        for (int f = 0; f < frames; f++) {
            Color bg = new Color(Color.HSBtoRGB(hue + f / (float) (frames * 4), 0.6f, 0.75f));
            int sq = Math.min(w, h) / 3, sx = (w - sq) * f / Math.max(1, frames - 1), sy = (h - sq) / 2;
            // IDR slice header: first_mb 0, slice_type I (7), pps 0, frame_num 0, idr_pic_id, marking flags, qp delta 0, no deblocking.
            Bits slice = new Bits().ue(0).ue(7).ue(0).u(4, 0).ue(f % 2).u(1, 0).u(1, 0).ue(0).ue(1);
            for (int my = 0; my < mbH; my++) {
                for (int mx = 0; mx < mbW; mx++) {
                    slice.ue(25).align();
                    for (int plane = 0; plane < 3; plane++) {
                        int size = plane == 0 ? 16 : 8, scale = plane == 0 ? 1 : 2;
                        for (int y = 0; y < size; y++) {
                            for (int x = 0; x < size; x++) {
                                int px = (mx * size + x) * scale, py = (my * size + y) * scale;
                                boolean in = px >= sx && px < sx + sq && py >= sy && py < sy + sq;
                                rgb[0] = in ? 255 : bg.getRed();
                                rgb[1] = in ? 255 : bg.getGreen();
                                rgb[2] = in ? 255 : bg.getBlue();
                                slice.u(8, yuv(plane, rgb));
                            }
                        }
                    }
                }
            }
            byte[] nal = slice.nal(0x65);
            sizes[f] = nal.length + 4;
            mdat.i32(nal.length).raw(nal);
        }
        byte[] ftyp = new Box().str("isom").i32(512).str("isomiso2avc1mp41").box("ftyp");
        byte[] moov = moov(w, h, seconds, frames, sizes, spsNal, ppsNal, 0);
        moov = moov(w, h, seconds, frames, sizes, spsNal, ppsNal, ftyp.length + moov.length + 8);
        return new Box().raw(ftyp, moov, mdat.box("mdat")).out.toByteArray();
    }

    private static int yuv(int plane, int[] c) {
        double v = plane == 0 ? 16 + (65.738 * c[0] + 129.057 * c[1] + 25.064 * c[2]) / 256
                : plane == 1 ? 128 + (-37.945 * c[0] - 74.494 * c[1] + 112.439 * c[2]) / 256
                : 128 + (112.439 * c[0] - 94.154 * c[1] - 18.285 * c[2]) / 256;
        return Math.max(1, Math.min(254, (int) Math.round(v)));
    }

    private static byte[] moov(int w, int h, int seconds, int frames, long[] sizes, byte[] sps, byte[] pps, int dataOffset) {
        long ms = seconds * 1000L;
        byte[] avcC = new Box().raw(new byte[] {1, 66, (byte) 0xC0, 30, (byte) 0xFF, (byte) 0xE1}).i16(sps.length).raw(sps)
                .raw(new byte[] {1}).i16(pps.length).raw(pps).box("avcC");
        byte[] avc1 = new Box().zeros(6).i16(1).zeros(16).i16(w, h).i32(0x480000, 0x480000, 0).i16(1).zeros(32).i16(0x18, 0xFFFF).raw(avcC).box("avc1");
        byte[] stbl = new Box().raw(
                full(0).i32(1).raw(avc1).box("stsd"),
                full(0).i32(1, frames, 1000 / FPS).box("stts"),
                full(0).i32(1, 1, frames, 1).box("stsc"),
                full(0).i32(0, frames).i32(sizes).box("stsz"),
                full(0).i32(1, dataOffset).box("stco")).box("stbl");
        byte[] minf = new Box().raw(
                full(1).zeros(8).box("vmhd"),
                new Box().raw(full(0).i32(1).raw(full(1).box("url ")).box("dref")).box("dinf"),
                stbl).box("minf");
        byte[] mdia = new Box().raw(
                full(0).i32(0, 0, 1000, ms).i16(0x55C4, 0).box("mdhd"),
                full(0).i32(0).str("vide").zeros(12).str("VideoHandler").zeros(1).box("hdlr"),
                minf).box("mdia");
        byte[] trak = new Box().raw(
                full(3).i32(0, 0, 1, 0, ms).zeros(8).i16(0, 0, 0, 0).i32(MATRIX).i32((long) w << 16, (long) h << 16).box("tkhd"),
                mdia).box("trak");
        return new Box().raw(
                full(0).i32(0, 0, 1000, ms, 0x10000).i16(0x100, 0).zeros(8).i32(MATRIX).zeros(24).i32(2).box("mvhd"),
                trak).box("moov");
    }
}
