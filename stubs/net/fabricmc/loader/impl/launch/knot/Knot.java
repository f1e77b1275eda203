/** Stand-in for Fabric Loader's Knot: applies the mod's mixins with sponge-mixin and calls its entrypoints. */
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.util.*;
import net.fabricmc.api.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

/** The game's class loader: child-first, each class from the class path passes through the mixin transformer. */
public final class Knot extends ClassLoader {
    private static IMixinTransformer transformer;

    private Knot() { super(Knot.class.getClassLoader()); }

    /** Starts the mod on that side as Fabric Loader does, with Knot as the thread's class loader. */
    public static ClassLoader launch(EnvType side) throws Exception {
        // Only the first fabric.mod.json on the class path is read, whereas Fabric Loader
        // discovers and loads every mod it finds.
        JsonObject mod = new JsonParser().parse(new InputStreamReader(Knot.class.getResourceAsStream("/fabric.mod.json"), "UTF-8")).getAsJsonObject();
        MixinBootstrap.init();
        // Each mixins entry is read as a plain string and added whatever its side. Fabric Loader
        // also accepts entries that are objects naming a config and an environment, and leaves out
        // configs meant for the other side.
        mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        java.lang.reflect.Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        Knot knot = new Knot();
        Thread.currentThread().setContextClassLoader(knot);
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) knot.loadClass(main.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        // Entrypoints are read only as strings, whereas Fabric Loader also accepts objects with an
        // adapter and a value. On the server side no server entrypoints run, though Fabric Loader
        // runs them on a dedicated server.
        for (JsonElement client : side == EnvType.CLIENT ? entrypoints.getAsJsonArray("client") : new JsonArray()) {
            ((ClientModInitializer) knot.loadClass(client.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        return knot;
    }

    /** Knot SIDE GAME-MAIN-CLASS: launches on that side, then runs the game's main class through Knot. */
    public static void main(String[] args) throws Exception {
        launch(EnvType.valueOf(args[0])).loadClass(args[1]).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            boolean parentFirst = name.matches("(java|javax|jdk|sun|org|com)\\..*|net\\.fabricmc\\.(api|loader)\\..*");
            InputStream in = parentFirst ? null : getParent().getResourceAsStream(name.replace('.', '/') + ".class");
            if (in == null) return super.loadClass(name, resolve);
            try (in) {
                byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    /** The mixin service: class bytes from the class path, classes through Knot. */
    public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
        @Override public String getName() { return "Knot"; }
        @Override public boolean isValid() { return true; }
        @Override public IClassProvider getClassProvider() { return this; }
        @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
        @Override public ITransformerProvider getTransformerProvider() { return null; }
        @Override public IClassTracker getClassTracker() { return null; }
        @Override public IMixinAuditTrail getAuditTrail() { return null; }
        @Override public Collection<String> getPlatformAgents() { return List.of(); }
        @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        @Override public InputStream getResourceAsStream(String name) { return Knot.class.getClassLoader().getResourceAsStream(name); }
        @Override public URL[] getClassPath() { return new URL[0]; }
        @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
        @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
        @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
            return Class.forName(name, init, Thread.currentThread().getContextClassLoader());
        }
        @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true); }
        @Override public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }

        @Override
        public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException, IOException {
            ClassNode node = new ClassNode();
            new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, flags);
            return node;
        }

        @Override
        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
            super.offer(internal);
        }
    }

    /** Mixin's global properties, in a map. */
    public static class Properties implements IGlobalPropertyService {
        private final Map<String, Object> values = new HashMap<>();

        record Key(String name) implements IPropertyKey {}

        @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
        @Override public void setProperty(IPropertyKey key, Object value) { values.put(((Key) key).name, value); }
        @Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        @SuppressWarnings("unchecked")
        @Override public <T> T getProperty(IPropertyKey key, T fallback) { return (T) values.getOrDefault(((Key) key).name, fallback); }
        @Override public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(values.get(((Key) key).name), fallback); }
    }
}
