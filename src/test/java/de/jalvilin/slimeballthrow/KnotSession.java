package de.jalvilin.slimeballthrow;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.launch.knot.Knot;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Starts the mod through Knot on the client side once, so that JUnit loads the tests through Knot's class loader. */
public class KnotSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Knot.launch(EnvType.CLIENT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
