// Stand-in for Minecraft's MenuScreens: which screen opens for which menu type.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        if (SCREENS.put(type, factory) != null) {
            throw new IllegalStateException("Duplicate attempt to register a screen for " + type);
        }
    }

    /** Opens the screen registered for the menu's type; without one, nothing opens. */
    @SuppressWarnings("unchecked")
    public static <M extends AbstractContainerMenu> void open(M menu, Inventory inventory, Component title) {
        // Minecraft's version builds the menu from a type and window id and logs a warning when no
        // screen is registered; this stub does neither.
        ScreenConstructor<M, ?> factory = (ScreenConstructor<M, ?>) SCREENS.get(menu.m_6772_());
        if (factory != null) {
            Minecraft.m_91087_().m_91152_(factory.create(menu, inventory, title));
        }
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U create(T menu, Inventory inventory, Component title);
    }
}
