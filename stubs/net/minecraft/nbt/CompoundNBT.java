// Stand-in for Minecraft 1.16.5's net.minecraft.nbt.CompoundNBT (plain working subset for the ElveTia mod).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Named values (int, long, float, nested compound), written in NBT's binary layout. */
public class CompoundNBT {
    private static final byte END = 0, INT = 3, LONG = 4, FLOAT = 5, COMPOUND = 10;

    private final Map<String, Object> tags = new LinkedHashMap<>();

    /** contains: the key exists, whatever its type. */
    public boolean func_74764_b(String key) { return tags.containsKey(key); }

    public void func_74768_a(String key, int value) { tags.put(key, value); }
    public void func_74772_a(String key, long value) { tags.put(key, value); }
    public void func_74776_a(String key, float value) { tags.put(key, value); }
    /** put: stores a nested compound. */
    public void func_218657_a(String key, CompoundNBT value) { tags.put(key, value); }

    private Number number(String key) { return tags.get(key) instanceof Number n ? n : 0; }

    public int func_74762_e(String key) { return number(key).intValue(); }
    public long func_74763_f(String key) { return number(key).longValue(); }
    public float func_74760_g(String key) { return number(key).floatValue(); }
    /** getCompound: the nested compound, or a new empty one when missing. */
    public CompoundNBT func_74775_l(String key) { return tags.get(key) instanceof CompoundNBT c ? c : new CompoundNBT(); }

    /** copy: a deep copy. */
    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        tags.forEach((k, v) -> copy.tags.put(k, v instanceof CompoundNBT c ? c.func_74737_b() : v));
        return copy;
    }

    /** Host-side: writes the entries as NBT tags (type, name, payload), ending with an end tag. */
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Object> e : tags.entrySet()) {
            Object v = e.getValue();
            byte type = v instanceof Integer ? INT : v instanceof Long ? LONG : v instanceof Float ? FLOAT : COMPOUND;
            out.writeByte(type);
            out.writeUTF(e.getKey());
            switch (type) {
                case INT -> out.writeInt((Integer) v);
                case LONG -> out.writeLong((Long) v);
                case FLOAT -> out.writeFloat((Float) v);
                default -> ((CompoundNBT) v).write(out);
            }
        }
        out.writeByte(END);
    }

    /** Host-side: reads what write(DataOutput) wrote. */
    public static CompoundNBT read(DataInput in) throws IOException {
        CompoundNBT nbt = new CompoundNBT();
        for (byte type = in.readByte(); type != END; type = in.readByte()) {
            String key = in.readUTF();
            Object v = switch (type) {
                case INT -> in.readInt();
                case LONG -> in.readLong();
                case FLOAT -> in.readFloat();
                case COMPOUND -> read(in);
                default -> throw new IOException("Unknown NBT tag type " + type);
            };
            nbt.tags.put(key, v);
        }
        return nbt;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundNBT c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() { return tags.toString(); }
}
