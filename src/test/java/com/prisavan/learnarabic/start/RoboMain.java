/*
 * Boots a Robolectric Android sandbox from a plain main method and runs AppRun inside it on the
 * sandbox main thread. An Injector bound to the system properties supplies the SDK list, the
 * configurer, the sandbox builder, the shadow providers and the class handler builder. Setup goes
 * in order: pick the SDK, build the instrumentation configuration, build the sandbox, then install
 * the shadows and the class handler before anything runs.
 */
package com.prisavan.learnarabic.start;

import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.Properties;
import org.robolectric.android.AndroidSdkShadowMatcher;
import org.robolectric.annotation.ResourcesMode;
import org.robolectric.annotation.SQLiteMode;
import org.robolectric.config.AndroidConfigurer;
import org.robolectric.interceptors.AndroidInterceptors;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.SandboxManager;
import org.robolectric.internal.bytecode.ClassHandler;
import org.robolectric.internal.bytecode.ClassHandlerBuilder;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowMap;
import org.robolectric.internal.bytecode.ShadowProviders;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.SdkProvider;
import org.robolectric.util.inject.Injector;

/**
 * Starts the app in a Robolectric sandbox from a plain main method: no JUnit runner involved.
 * Mirrors what RobolectricTestRunner / Robolectric's (unpublished) simulator module do with
 * Robolectric's internal APIs (org.robolectric.internal.*): these may change between versions.
 *
 * <p>Usage: java -cp TEST_CLASSPATH -Drobolectric.usePreinstrumentedJars=false
 * com.prisavan.learnarabic.start.RoboMain MANIFEST RESOURCES_AP_ OUT_DIR
 */
public final class RoboMain {
  public static void main(String[] args) throws Exception {
    // The API level comes from the system property sdk, or 35 when it is unset; for example,
    // -Dsdk=33 selects 33.
    int apiLevel = Integer.getInteger("sdk", 35);
    Injector injector =
        new Injector.Builder(RoboMain.class.getClassLoader())
            .bind(Properties.class, System.getProperties())
            .build();
    Collection<Sdk> sdks = injector.getInstance(SdkProvider.class).getSdks();
    // orElseThrow throws NoSuchElementException when no provided Sdk has exactly that level.
    Sdk sdk = sdks.stream().filter(s -> s.getApiLevel() == apiLevel).findFirst().orElseThrow();

    Interceptors interceptors = new Interceptors(AndroidInterceptors.all());
    InstrumentationConfiguration.Builder icb = new InstrumentationConfiguration.Builder();
    // The configurer fills both the builder and the interceptors, and that same interceptors
    // object goes to the class handler and the sandbox below.
    injector.getInstance(AndroidConfigurer.class).configure(icb, interceptors);

    AndroidSandbox sandbox =
        injector
            .getInstance(SandboxManager.SandboxBuilder.class)
            .build(icb.build(), sdk, sdk, ResourcesMode.Mode.BINARY, SQLiteMode.Mode.NATIVE);
    ShadowMap shadowMap = injector.getInstance(ShadowProviders.class).getBaseShadowMap();
    // The sandbox and the class handler get the same base shadow map, so both resolve shadows
    // alike.
    sandbox.replaceShadowMap(shadowMap);
    ClassHandler classHandler =
        injector
            .getInstance(ClassHandlerBuilder.class)
            .build(shadowMap, new AndroidSdkShadowMatcher(apiLevel), interceptors, List.of());
    sandbox.configure(classHandler, interceptors);

    // Arguments are used only when there are exactly three; with any other count all of them are
    // ignored and the defaults apply.
    String[] a = args.length == 3 ? args
        : new String[] {"src/main/AndroidManifest.xml", "target/aapt/resources.ap_",
                        "target/screenshots"};
    sandbox.runOnMainThread(
        () -> {
          try {
            // AppRun is loaded through the sandbox class loader so its code sees the instrumented
            // Android classes, and the cast to Runnable holds because java.lang types are shared
            // by both loaders.
            Class<?> c = sandbox.bootstrappedClass(AppRun.class);
            ((Runnable)
                    c.getConstructor(AndroidSandbox.class, Path.class, Path.class, String.class)
                        .newInstance(sandbox, Path.of(a[0]).toAbsolutePath(),
                            Path.of(a[1]).toAbsolutePath(), a[2]))
                .run();
          } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
          }
        });
    System.exit(0); // Robolectric leaves non-daemon threads behind
  }

  private RoboMain() {}
}
