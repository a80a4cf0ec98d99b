// Stand-in for Minecraft's FriendlyByteBuf: bytes written in order and read back in order.
package net.minecraft.network;

import java.nio.ByteBuffer;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private ByteBuffer bytes = ByteBuffer.allocate(64);
    private int readIndex;

    /**
     * Writes three ints, twelve bytes, while the game packs the position into one long.
     */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        writeInt(pos.m_123341_());
        writeInt(pos.m_123342_());
        writeInt(pos.m_123343_());
        return this;
    }

    public BlockPos m_130135_() {
        return new BlockPos(readInt(), readInt(), readInt());
    }

    public void writeInt(int value) {
        if (bytes.remaining() < 4) bytes = ByteBuffer.allocate(bytes.capacity() * 2).put(bytes.flip());
        bytes.putInt(value);
    }

    public int readInt() {
        if (readIndex + 4 > bytes.position()) throw new IndexOutOfBoundsException("No more data to read");
        int value = bytes.getInt(readIndex);
        readIndex += 4;
        return value;
    }
}
