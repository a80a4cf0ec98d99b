/*
 * Drives the client side through stub classes: using the mod grindstone block must leave a
 * ModGrindstoneScreen bound to the open menu on the stub Minecraft and draw it centred, both
 * bandit types must get humanoid renderers with an armour layer, a held-item layer and their own
 * texture, and a failure in the work ClientSetup.onClientSetup queues must surface when that work
 * runs.
 */
package net.eldetro.bojarskythings.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.Map;

import net.eldetro.bojarskythings.TestGame;
import net.eldetro.bojarskythings.block.ModBlocks;
import net.eldetro.bojarskythings.entity.ModEntities;
import net.eldetro.bojarskythings.entity.client.BanditArcherRenderer;
import net.eldetro.bojarskythings.entity.client.BanditRenderer;
import net.eldetro.bojarskythings.screen.ModGrindstoneMenu;
import net.eldetro.bojarskythings.screen.ModGrindstoneScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import org.junit.jupiter.api.Test;

class ClientSetupTest {

    @Test
    void openingTheGrindstoneShowsItsScreenCentred() {
        TestGame.boot();
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        BlockPos pos = TestGame.placeGrindstone(level, new BlockPos(0, 0, 0));
        // Going through the block instead of building the screen directly covers the whole path
        // from block to menu to registered screen.
        ModBlocks.MOD_GRINDSTONE.get().m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null);

        ModGrindstoneScreen screen = assertInstanceOf(ModGrindstoneScreen.class, Minecraft.m_91087_().f_91080_);
        assertSame(Minecraft.m_91087_().menu, screen.m_6262_());
        assertInstanceOf(ModGrindstoneMenu.class, screen.m_6262_());
        assertEquals("Grindstone", screen.m_96636_().getString());

        // The stub opened the screen at 427 by 240; re-initialising at 401 by 300 tests integer
        // halving: (401 - 176) / 2 = 112 and (300 - 166) / 2 = 67.
        screen.m_6575_(Minecraft.m_91087_(), 401, 300);
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0.0F);
        ResourceLocation texture = new ResourceLocation("bojarskythings", "textures/gui/grindstone_gui.png");
        assertEquals(List.of(new GuiGraphics.Blit(texture, 112, 67, 0, 0, 176, 166)), graphics.blits);
        // Drawing must have set the GUI texture in slot 0 of the stub RenderSystem.
        assertEquals(texture, RenderSystem.getShaderTexture(0));
        // The title sits at the centred corner plus the stub AbstractContainerScreen offsets of 8
        // and 6.
        assertEquals(List.of(new GuiGraphics.Text("Grindstone", 112 + 8, 67 + 6)), graphics.texts);
        // The draw checks compare only names, so this confirms the texture file is actually on the
        // classpath.
        assertNotNull(getClass().getResource("/assets/bojarskythings/textures/gui/grindstone_gui.png"));
    }

    /**
     * Raw types let one loop cast both renderers to LivingEntityRenderer without naming their
     * entity types.
     */
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    void bothBanditsGetHumanoidRenderersWithArmourAndHeldItems() {
        TestGame.boot();
        Map<EntityType<?>, EntityRenderer<?>> renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
        assertInstanceOf(BanditRenderer.class, renderers.get(ModEntities.BANDIT.get()));
        assertInstanceOf(BanditArcherRenderer.class, renderers.get(ModEntities.BANDIT_ARCHER.get()));
        Map<EntityType<?>, String> names = Map.of(ModEntities.BANDIT.get(), "bandit", ModEntities.BANDIT_ARCHER.get(), "bandit_archer");
        names.forEach((type, name) -> {
            LivingEntityRenderer renderer = (LivingEntityRenderer) renderers.get(type);
            assertEquals(ModelLayers.f_171162_, ((HumanoidModel<?>) renderer.m_7200_()).root().layer());
            // Layer order is checked: armour at index 0, held item at index 1, and exactly two
            // layers.
            HumanoidArmorLayer<?, ?, ?> armour = assertInstanceOf(HumanoidArmorLayer.class, renderer.getLayers().get(0));
            assertEquals(ModelLayers.f_171164_, armour.innerModel.root().layer());
            assertEquals(ModelLayers.f_171165_, armour.outerModel.root().layer());
            assertInstanceOf(ItemInHandLayer.class, renderer.getLayers().get(1));
            assertEquals(2, renderer.getLayers().size());
            // The path comes from the entity name, for example textures/entity/bandit_archer.png,
            // and is returned even for a null entity.
            assertEquals(new ResourceLocation("bojarskythings", "textures/entity/" + name + ".png"), renderer.m_5478_(null));
            assertNotNull(getClass().getResource("/assets/bojarskythings/textures/entity/" + name + ".png"));
        });
    }

    @Test
    void aFailureInTheEnqueuedWorkIsRethrown() {
        TestGame.boot();
        FMLClientSetupEvent event = new FMLClientSetupEvent();
        ClientSetup.onClientSetup(event);
        RuntimeException thrown = assertThrows(RuntimeException.class, event::runEnqueuedWork);
        // The test expects an IllegalStateException thrown inside the queued work to reach the
        // caller as the cause of a RuntimeException.
        assertInstanceOf(IllegalStateException.class, thrown.getCause());
    }
}
