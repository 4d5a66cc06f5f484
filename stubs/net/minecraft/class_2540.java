// Stand-in for Minecraft 1.20.1 net.minecraft.network.PacketByteBuf (class_2540): a byte buffer that really writes and reads.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public class class_2540 {
    private byte[] data = new byte[32];
    private int writeIndex, readIndex;

    public int readableBytes() { return writeIndex - readIndex; }

    private void put(int b) {
        if (writeIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
        data[writeIndex++] = (byte) b;
    }
    private int get() {
        if (readIndex >= writeIndex) throw new IndexOutOfBoundsException("read past end of packet buffer");
        return data[readIndex++] & 0xFF;
    }
    private void putLong(long v) { for (int i = 56; i >= 0; i -= 8) put((int) (v >>> i)); }
    private long getLong() { long v = 0; for (int i = 0; i < 8; i++) v = v << 8 | get(); return v; }

    public class_2540 method_10804(int v) {
        while ((v & ~0x7F) != 0) { put(v & 0x7F | 0x80); v >>>= 7; }
        put(v);
        return this;
    }
    public int method_10816() {
        int v = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            int b = get();
            v |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return v;
        }
    }
    public class_2540 method_10797(UUID u) { putLong(u.getMostSignificantBits()); putLong(u.getLeastSignificantBits()); return this; }
    public UUID method_10790() { return new UUID(getLong(), getLong()); }
    /**
     * Writes any length; Minecraft refuses strings over its default maximum with an
     * EncoderException.
     */
    public class_2540 method_10814(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        method_10804(b.length);
        for (byte x : b) put(x);
        return this;
    }
    /**
     * Checks only the decoded length, after the bytes are consumed; Minecraft first rejects a byte
     * count over three times maxLength, and throws netty's DecoderException.
     */
    public String method_10800(int maxLength) {
        int n = method_10816();
        if (n > readableBytes()) throw new IndexOutOfBoundsException("string longer than the buffer");
        String s = new String(data, readIndex, n, StandardCharsets.UTF_8);
        readIndex += n;
        if (s.length() > maxLength) throw new IllegalStateException("string longer than " + maxLength);
        return s;
    }
}
