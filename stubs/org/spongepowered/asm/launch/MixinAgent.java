// Stand-in for SpongePowered Mixin's runtime (its launch and class transformer): a -javaagent on ASM.
package org.spongepowered.asm.launch;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.*;

/**
 * The agent jar's Premain-Class. Mixin configs: the MixinConfigs entries of the manifests on the class path and the
 * *.mixins.json at the root of its class folders. When a mixin's target class loads, the mixin's fields (with their
 * initializers) and methods are copied into it, and each @Inject(at = @At("HEAD")) handler is called at the head of
 * the named method with a new CallbackInfo (not cancellable).
 */
public final class MixinAgent implements ClassFileTransformer, Opcodes {
    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
    private static final String INJECT = "Lorg/spongepowered/asm/mixin/injection/Inject;";
    private static final String CALLBACK = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";
    private final Map<String, List<ClassNode>> mixins = new HashMap<>();

    public static void premain(String args, Instrumentation inst) throws Exception {
        ClassLoader cl = ClassLoader.getSystemClassLoader();
        Set<String> configs = new LinkedHashSet<>();
        for (URL url : Collections.list(cl.getResources("META-INF/MANIFEST.MF")))
            try (InputStream in = url.openStream()) {
                String names = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (names != null) for (String name : names.split(",")) configs.add(name.trim());
            }
        for (URL url : Collections.list(cl.getResources("")))
            if (url.getProtocol().equals("file"))
                try (Stream<Path> files = Files.list(Path.of(url.toURI()))) {
                    files.map(f -> f.getFileName().toString()).filter(n -> n.endsWith(".mixins.json")).forEach(configs::add);
                }
        MixinAgent agent = new MixinAgent();
        for (String config : configs) {
            String json;
            try (InputStream in = cl.getResourceAsStream(config)) {
                if (in == null) throw new IllegalStateException("Mixin config " + config + " was not found");
                json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String pkg = find(json, "\"package\"\\s*:\\s*\"([^\"]*)\"").replace('.', '/');
            // Only the "package" name and the "mixins" list are read from a config here; Mixin
            // also applies the "client" or "server" list for the running side and honours settings
            // such as priority, refmap and required.
            Matcher names = Pattern.compile("\"([^\"]+)\"").matcher(find(json, "\"mixins\"\\s*:\\s*\\[([^\\]]*)\\]"));
            while (names.find()) {
                ClassNode mixin = new ClassNode();
                try (InputStream in = cl.getResourceAsStream(pkg + "/" + names.group(1) + ".class")) {
                    if (in == null) throw new IllegalStateException("Mixin " + names.group(1) + " of " + config + " was not found");
                    new ClassReader(in).accept(mixin, 0);
                }
                List<Type> targets = value(annotation(mixin.visibleAnnotations, MIXIN), "value");
                for (Type t : targets) agent.mixins.computeIfAbsent(t.getInternalName(), k -> new ArrayList<>()).add(mixin);
            }
        }
        inst.addTransformer(agent);
    }

    private static String find(String json, String regex) {
        Matcher m = Pattern.compile(regex).matcher(json);
        return m.find() ? m.group(1) : "";
    }

    @SuppressWarnings("unchecked")
    private static <T> T value(AnnotationNode a, String key) {
        for (int i = 0; a != null && a.values != null && i < a.values.size(); i += 2)
            if (a.values.get(i).equals(key)) return (T) a.values.get(i + 1);
        return null;
    }

    private static AnnotationNode annotation(List<AnnotationNode> list, String desc) {
        if (list != null) for (AnnotationNode a : list) if (a.desc.equals(desc)) return a;
        return null;
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        List<ClassNode> list = mixins.get(name);
        if (list == null) return null;
        try {
            ClassNode target = new ClassNode();
            new ClassReader(bytes).accept(target, 0);
            for (ClassNode mixin : list) apply(mixin, target);
            ClassWriter out = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            target.accept(out);
            return out.toByteArray();
        } catch (RuntimeException e) {
            System.err.println("[Mixin] Could not apply mixins to " + name + ": " + e);
            return null;
        }
    }

    private static void apply(ClassNode mixin, ClassNode target) {
        // Every field and method of the mixin is copied as it stands, whereas Mixin keeps @Shadow
        // members pointing at the target's own and resolves clashes with methods the target
        // already has.
        for (FieldNode f : mixin.fields) f.accept(target);
        for (MethodNode m : mixin.methods) {
            if (m.name.equals("<init>")) {
                for (MethodNode init : target.methods) if (init.name.equals("<init>")) initializers(copy(m, mixin, target), init, target);
                continue;
            }
            MethodNode copy = copy(m, mixin, target);
            target.methods.add(copy);
            AnnotationNode inject = annotation(m.visibleAnnotations, INJECT);
            if (inject != null) inject(copy, inject, target);
        }
    }

    /** The method with the mixin's name replaced by the target's. */
    private static MethodNode copy(MethodNode m, ClassNode mixin, ClassNode target) {
        MethodNode copy = new MethodNode(m.access, m.name, m.desc, m.signature, m.exceptions.toArray(new String[0]));
        m.accept(copy);
        for (AbstractInsnNode i : copy.instructions) {
            if (i instanceof FieldInsnNode f && f.owner.equals(mixin.name)) f.owner = target.name;
            if (i instanceof MethodInsnNode c && c.owner.equals(mixin.name)) c.owner = target.name;
            if (i instanceof FrameNode fr) for (List<Object> types : Arrays.asList(fr.local, fr.stack))
                if (types != null) types.replaceAll(o -> mixin.name.equals(o) ? target.name : o);
        }
        if (copy.localVariables != null)
            for (LocalVariableNode v : copy.localVariables) v.desc = v.desc.replace("L" + mixin.name + ";", "L" + target.name + ";");
        return copy;
    }

    /** The mixin constructor's field initializers go after the target constructor's super call. */
    private static void initializers(MethodNode from, MethodNode into, ClassNode target) {
        InsnList code = new InsnList();
        boolean afterSuper = false;
        for (AbstractInsnNode i : from.instructions.toArray()) {
            if (i.getOpcode() == RETURN) break;
            if (afterSuper && !(i instanceof LineNumberNode) && !(i instanceof FrameNode)) {
                from.instructions.remove(i);
                code.add(i);
            }
            afterSuper |= i.getOpcode() == INVOKESPECIAL && ((MethodInsnNode) i).name.equals("<init>");
        }
        for (AbstractInsnNode i : into.instructions)
            if (i instanceof MethodInsnNode c && c.getOpcode() == INVOKESPECIAL && c.name.equals("<init>") && c.owner.equals(target.superName)) {
                into.instructions.insert(i, code);
                return;
            }
    }

    private static void inject(MethodNode handler, AnnotationNode inject, ClassNode target) {
        List<String> names = value(inject, "method");
        List<AnnotationNode> at = value(inject, "at");
        if (!"HEAD".equals(value(at.get(0), "value")) || Boolean.TRUE.equals(value(inject, "cancellable")))
            throw new IllegalStateException(handler.name + ": only @At(\"HEAD\") injections that are not cancellable are supported");
        Type[] args = Type.getArgumentTypes(handler.desc);
        Type[] wanted = Arrays.copyOf(args, args.length - 1);
        int injected = 0;
        for (MethodNode m : target.methods) {
            // Targets match only by exact name or name plus descriptor, as written, with argument
            // types equal to the handler's minus its last; Mixin also accepts wildcard and
            // owner-qualified selectors, remaps names through its refmap, and lets a handler leave
            // out the target's arguments.
            if (!names.contains(m.name) && !names.contains(m.name + m.desc) || !Arrays.equals(Type.getArgumentTypes(m.desc), wanted)) continue;
            InsnList call = new InsnList();
            call.add(new VarInsnNode(ALOAD, 0));
            int slot = 1;
            for (Type t : wanted) {
                call.add(new VarInsnNode(t.getOpcode(ILOAD), slot));
                slot += t.getSize();
            }
            call.add(new TypeInsnNode(NEW, CALLBACK));
            call.add(new InsnNode(DUP));
            call.add(new LdcInsnNode(m.name));
            call.add(new InsnNode(ICONST_0));
            call.add(new MethodInsnNode(INVOKESPECIAL, CALLBACK, "<init>", "(Ljava/lang/String;Z)V"));
            call.add(new MethodInsnNode((handler.access & ACC_PRIVATE) != 0 ? INVOKESPECIAL : INVOKEVIRTUAL, target.name, handler.name, handler.desc));
            m.instructions.insert(call);
            injected++;
        }
        if (injected == 0) throw new IllegalStateException(handler.name + ": no method " + names + " in " + target.name);
    }
}
