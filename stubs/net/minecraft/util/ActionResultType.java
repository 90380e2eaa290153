// Stand-in for Minecraft 1.16.5's net.minecraft.util.ActionResultType (plain working subset for the ElveTia mod).
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS, CONSUME, PASS, FAIL;

    /** isSuccessOrConsume */
    public boolean func_226246_a_() { return this == SUCCESS || this == CONSUME; }

    /** sidedSuccess: the client swings (SUCCESS), the server consumes. */
    public static ActionResultType func_233537_a_(boolean isClientSide) { return isClientSide ? SUCCESS : CONSUME; }
}
