package net.eldetro.bojarskythings.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {

    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "bojarskythings");

    public static final RegistryObject<MobEffect> BANDAGE_COOLDOWN = MOB_EFFECTS.register("bandage_cooldown", BandageCooldownEffect::new);

    /**
     * Called from the mod constructor without a bus, so it attaches to the mod bus itself.
     */
    public static void register() {
        MOB_EFFECTS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
