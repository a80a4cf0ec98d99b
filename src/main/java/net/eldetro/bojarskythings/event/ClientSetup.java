/*
 * Runs the mod's client-only setup on the mod event bus. When client setup fires, it queues a task
 * that first requires the companion auth client API and only then registers the grindstone screen
 * and the two bandit renderers. The presence check comes before every registration. If the
 * companion is absent or mismatched, nothing is registered and setup is aborted with a
 * RuntimeException. Both failure branches log and rethrow rather than carry on with a
 * half-registered client.
 */
package net.eldetro.bojarskythings.event;

import com.mojang.logging.LogUtils;

import net.eldetro.bojarskyauthclient.client.EldetroAuthClientApi;
import net.eldetro.bojarskythings.entity.ModEntities;
import net.eldetro.bojarskythings.entity.client.BanditArcherRenderer;
import net.eldetro.bojarskythings.entity.client.BanditRenderer;
import net.eldetro.bojarskythings.screen.ModGrindstoneScreen;
import net.eldetro.bojarskythings.screen.ModMenuTypes;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(modid = "bojarskythings", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {
    private static final Logger LOGGER = LogUtils.getLogger();

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        LOGGER.info("EldetroThings: Client Setup Starting...");

        // enqueueWork defers the lambda until Forge runs its queued work on the main thread, after
        // this handler has returned, so the "task enqueued" log below prints before the work
        // itself runs.
        event.enqueueWork(() -> {
            try {
                LOGGER.info("EldetroThings: Performing presence check for bojarskyauthclient.");
                // If the companion's classes cannot be loaded or linked, this call is where
                // NoClassDefFoundError or NoSuchMethodError surfaces, which skips every
                // registration below.
                EldetroAuthClientApi.ensurePresence();

                LOGGER.info("EldetroThings: EldetroAuthClient presence confirmed. Proceeding with client setup.");

                // --- Client-specific setup logic ---

                // Screen Registration
                MenuScreens.m_96206_(
                        ModMenuTypes.MOD_GRINDSTONE_MENU.get(), // Our menu type
                        (menu, inventory, title) -> new ModGrindstoneScreen(menu, inventory, title) // Our screen
                );

                // Entity Renderer Registration
                EntityRenderers.m_174036_(ModEntities.BANDIT.get(), BanditRenderer::new);
                EntityRenderers.m_174036_(ModEntities.BANDIT_ARCHER.get(), BanditArcherRenderer::new);

                LOGGER.info("EldetroThings: All client setup tasks (including registrations) completed successfully.");

            } catch (NoClassDefFoundError | NoSuchMethodError e) {
                // Linkage errors get their own branch with a banner message. The RuntimeException
                // thrown here is not caught by the Throwable branch below, because sibling catch
                // clauses do not cover each other.
                LOGGER.error("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                LOGGER.error("!!! CRITICAL EldetroThings ERROR: Required companion mod 'bojarskyauthclient' is MISSING or incompatible! ");
                LOGGER.error("!!! Mod '{}' cannot function without it. Please install the correct version.    !!!", "bojarskythings");
                LOGGER.error("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!", e);
                throw new RuntimeException("EldetroThings failed to initialize client features: Missing or incompatible 'bojarskyauthclient'.", e);

            } catch (Throwable t) {
                // Any other failure, including one raised by a registration, is wrapped the same
                // way, so setup never continues with only some registrations done.
                LOGGER.error("!!! CRITICAL EldetroThings ERROR: Unexpected error during client setup while checking for bojarskyauthclient or during registrations. !!!", t);
                throw new RuntimeException("EldetroThings failed to initialize client features due to an unexpected error during client setup.", t);
            }
        });
        LOGGER.info("EldetroThings: Client Setup task enqueued.");
    }
}
