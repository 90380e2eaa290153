// Stand-in for Minecraft 1.16.5's net.minecraft.network.PacketBuffer (plain working subset for the ElveTia mod).
package net.minecraft.network;

import java.util.Arrays;

/** A growable big-endian byte buffer with separate reader and writer indices (Netty-free). */
public class PacketBuffer {
    private byte[] data = new byte[64];
    private int readerIndex;
    private int writerIndex;

    public PacketBuffer writeByte(int value) {
        if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
        data[writerIndex++] = (byte) value;
        return this;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("PacketBuffer: no bytes left to read");
        return data[readerIndex++];
    }

    public PacketBuffer writeInt(int value) {
        for (int shift = 24; shift >= 0; shift -= 8) writeByte(value >>> shift);
        return this;
    }

    public int readInt() {
        int v = 0;
        for (int i = 0; i < 4; i++) v = (v << 8) | (readByte() & 0xFF);
        return v;
    }

    public PacketBuffer writeFloat(float value) { return writeInt(Float.floatToIntBits(value)); }
    public float readFloat() { return Float.intBitsToFloat(readInt()); }
}
