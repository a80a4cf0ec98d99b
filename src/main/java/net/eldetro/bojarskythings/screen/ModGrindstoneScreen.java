/*
 * Draws the grindstone menu's client screen. The background pass binds grindstone_gui.png with a
 * white shader colour, so the texture is drawn unaltered, and blits it centred in the window. The
 * render pass draws m_280273_, then the superclass contents, then m_280072_ with the mouse
 * position.
 */
package net.eldetro.bojarskythings.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class ModGrindstoneScreen extends AbstractContainerScreen<ModGrindstoneMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("bojarskythings", "textures/gui/grindstone_gui.png");

    public ModGrindstoneScreen(ModGrindstoneMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.f_97728_ = 8;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);

        // Integer centring: for example, with a 427-wide window and a 176-wide panel, x = (427 -
        // 176) / 2 = 125.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // Order matters: what m_280273_ draws sits beneath the menu, and what m_280072_ draws goes
        // on top of it.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
}
