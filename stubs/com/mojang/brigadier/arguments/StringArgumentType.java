// Stand-in for Mojang Brigadier's com.mojang.brigadier.arguments.StringArgumentType (only word(): one unquoted word).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private StringArgumentType() {}

    public static StringArgumentType word() { return new StringArgumentType(); }

    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }

    /** A word: 0-9, A-Z, a-z, '_', '-', '.', '+' only, as Brigadier's unquoted strings. */
    @Override
    public String parse(String token) throws CommandSyntaxException {
        // Brigadier stops the word at another character and allows it empty; this stub throws
        // instead.
        for (char c : token.toCharArray())
            if (!(c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || "_-.+".indexOf(c) >= 0))
                throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
        if (token.isEmpty()) throw new CommandSyntaxException("Expected string");
        return token;
    }
}
