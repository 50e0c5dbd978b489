package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.loader.api.FabricLoader;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;

/**
 * Stand-in for Fabric Loader's launch, the start of the stand-in host: applies each mixin config
 * that the mods' fabric.mod.json list with the real Mixin, then runs the stand-in server (Server)
 * in a class loader that passes every game and mod class through the Mixin transformer.
 */
public final class Launcher {
	private static final String LIBRARIES = "(java|javax|jdk|sun|com\\.sun|org\\.spongepowered|org\\.objectweb|com\\.google|org\\.slf4j|org\\.joml)\\..*";
	private static final ClassLoader PARENT = Launcher.class.getClassLoader();
	private static final ClassLoader GAME = new GameClassLoader();
	private static IMixinTransformer transformer;

	public static void main(String[] args) throws Throwable {
		MixinBootstrap.init();
		for (JsonObject mod : FabricLoader.mods()) {
			if (mod.has("mixins")) {
				// Each mixins entry must be a plain string here; Fabric Loader also accepts an
				// object giving the config and its environment.
				for (JsonElement config : mod.getAsJsonArray("mixins")) {
					Mixins.addConfiguration(config.getAsString());
				}
			}
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		Thread.currentThread().setContextClassLoader(GAME);
		try {
			GAME.loadClass("host.Server").getMethod("main", String[].class).invoke(null, (Object) args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	private static byte[] bytes(String name) {
		try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
			return in == null ? null : in.readAllBytes();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static final class GameClassLoader extends ClassLoader {
		GameClassLoader() {
			super(PARENT);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				byte[] bytes = loaded != null || name.matches(LIBRARIES) ? null : bytes(name);
				if (bytes == null) {
					return loaded != null ? loaded : super.loadClass(name, resolve);
				}
				bytes = transformer.transformClassBytes(name, name, bytes);
				return defineClass(name, bytes, 0, bytes.length);
			}
		}
	}

	/**
	 * The Mixin service of the stand-in host, and its global properties; Mixin finds both through
	 * META-INF/services.
	 */
	public static final class Service extends MixinServiceAbstract
			implements IClassBytecodeProvider, IGlobalPropertyService {
		private static final Map<IPropertyKey, Object> PROPERTIES = new ConcurrentHashMap<>();

		@Override
		public String getName() {
			return "SimpleCore stand-in host";
		}

		@Override
		public boolean isValid() {
			return true;
		}

		@Override
		public void offer(IMixinInternal internal) {
			if (internal instanceof IMixinTransformerFactory factory) {
				transformer = factory.createTransformer();
			}
			super.offer(internal);
		}

		@Override
		public IClassProvider getClassProvider() {
			return null;
		}

		@Override
		public IClassBytecodeProvider getBytecodeProvider() {
			return this;
		}

		@Override
		public ITransformerProvider getTransformerProvider() {
			return null;
		}

		@Override
		public IClassTracker getClassTracker() {
			return null;
		}

		@Override
		public IMixinAuditTrail getAuditTrail() {
			return null;
		}

		@Override
		public Collection<String> getPlatformAgents() {
			return List.of();
		}

		@Override
		public IContainerHandle getPrimaryContainer() {
			return new ContainerHandleVirtual(getName());
		}

		@Override
		public InputStream getResourceAsStream(String name) {
			return PARENT.getResourceAsStream(name);
		}

		@Override
		public ClassNode getClassNode(String name) throws ClassNotFoundException {
			return getClassNode(name, true, 0);
		}

		@Override
		public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException {
			return getClassNode(name, runTransformers, 0);
		}

		@Override
		public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
			byte[] bytes = bytes(name);
			if (bytes == null) {
				throw new ClassNotFoundException(name);
			}
			ClassNode node = new ClassNode();
			new ClassReader(bytes).accept(node, readerFlags);
			return node;
		}

		@Override
		public IPropertyKey resolveKey(String name) {
			return new Key(name);
		}

		@Override
			public <T> T getProperty(IPropertyKey key) {
			return (T) PROPERTIES.get(key);
		}

		@Override
		public void setProperty(IPropertyKey key, Object value) {
			PROPERTIES.put(key, value);
		}

		@Override
			public <T> T getProperty(IPropertyKey key, T defaultValue) {
			return (T) PROPERTIES.getOrDefault(key, defaultValue);
		}

		@Override
		public String getPropertyString(IPropertyKey key, String defaultValue) {
			Object value = PROPERTIES.get(key);
			return value == null ? defaultValue : value.toString();
		}

		private record Key(String name) implements IPropertyKey {
		}
	}
}
