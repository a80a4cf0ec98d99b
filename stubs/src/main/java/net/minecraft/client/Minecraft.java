// Stand-in for the game client: its open screen and the menu it has open.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Screen f_91080_;
    public AbstractContainerMenu menu;
    public int guiWidth = 427;
    public int guiHeight = 240;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, guiWidth, guiHeight);
    }
}
