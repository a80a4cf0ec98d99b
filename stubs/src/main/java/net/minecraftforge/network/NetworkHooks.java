// Stand-in for Forge's NetworkHooks. The server builds the menu and writes the extra data; the
// client side, played in the same process, rebuilds its menu from that data through the menu
// type and opens the screen registered for it, if any.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        int windowId = player.nextContainerCounter();
        AbstractContainerMenu menu = provider.m_7208_(windowId, player.m_150109_(), player);
        if (menu == null) return;
        FriendlyByteBuf data = new FriendlyByteBuf().m_130064_(pos);
        player.f_36096_ = menu;

        AbstractContainerMenu clientMenu = menu.m_6772_().create(windowId, player.m_150109_(), data);
        Minecraft.m_91087_().menu = clientMenu;
        MenuScreens.open(clientMenu, player.m_150109_(), provider.m_5446_());
    }
}
