// Stand-in for Mojang Brigadier's com.mojang.brigadier.CommandDispatcher (command tree: parse, run, suggest).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public CommandNode<S> getRoot() { return root; }

    /** Parses the line (tokens separated by single spaces, no leading '/') and runs the command it ends on. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new LinkedHashMap<>();
        // Splitting on single spaces turns each argument into one token, so an argument Brigadier
        // would read across spaces or inside quotes fails here. Brigadier reads the input with a
        // StringReader.
        String[] tokens = input.split(" ", -1);
        CommandNode<S> node = walk(input, tokens, tokens.length, source, args);
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown command", input, input.length());
        return node.getCommand().run(new CommandContext<>(source, input, args));
    }

    /** Host-side: completions of the last (possibly empty) token of a partly typed line. */
    public List<String> suggest(String input, S source) {
        int start = input.lastIndexOf(' ') + 1;
        String partial = input.substring(start);
        Map<String, Object> args = new LinkedHashMap<>();
        List<String> out = new ArrayList<>();
        try {
            String[] done = start == 0 ? new String[0] : input.substring(0, start - 1).split(" ", -1);
            CommandNode<S> node = walk(input, done, done.length, source, args);
            CommandContext<S> context = new CommandContext<>(source, input, args);
            for (CommandNode<S> child : node.getChildren()) {
                if (!child.canUse(source)) continue;
                SuggestionProvider<S> provider = child.getCustomSuggestions();
                // Literal matching here is case-sensitive, while Brigadier compares lower-cased
                // text.
                if (child.isLiteral() && child.getName().startsWith(partial)) out.add(child.getName());
                else if (provider != null)
                    out.addAll(provider.getSuggestions(context, new SuggestionsBuilder(input, start)).join().getList());
            }
        } catch (CommandSyntaxException e) {
            return List.of();
        }
        return out;
    }

    /** Follows the first n tokens from the root, collecting argument values; fails like Brigadier on a dead end. */
    private CommandNode<S> walk(String input, String[] tokens, int n, S source, Map<String, Object> args) throws CommandSyntaxException {
        CommandNode<S> node = root;
        int cursor = 0;
        for (int i = 0; i < n; i++) {
            CommandNode<S> next = null;
            CommandSyntaxException error = null;
            // The first usable child that accepts the token wins here. Brigadier tries each
            // relevant child and chooses among the parses that succeed.
            for (CommandNode<S> child : node.getRelevantNodes(tokens[i])) {
                if (!child.canUse(source)) continue;
                if (child.isLiteral()) { next = child; break; }
                try {
                    args.put(child.getName(), child.getType().parse(tokens[i]));
                    next = child;
                    break;
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
            if (next == null) {
                if (error != null) throw new CommandSyntaxException(error.getRawMessage(), input, cursor);
                throw new CommandSyntaxException(node == root ? "Unknown command" : "Incorrect argument for command", input, cursor);
            }
            node = next;
            cursor += tokens[i].length() + 1;
        }
        return node;
    }
}
