// Stand-in: the Curios API's ICuriosHelper (curios mod), only what the mod calls.
package top.theillusivec4.curios.api.type.util;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;

public interface ICuriosHelper {
    /** Every curio slot of the entity, equipped stacks included. */
    LazyOptional<IItemHandlerModifiable> getEquippedCurios(LivingEntity livingEntity);
}
