// Stand-in for Mojang Brigadier's com.mojang.brigadier.arguments.ArgumentType (parses one argument of a command line).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Takes the whole token, unlike Brigadier, whose parse reads from a StringReader.
 */
public interface ArgumentType<T> {
    /** Parses one space-separated token of the command line. */
    T parse(String token) throws CommandSyntaxException;
}
