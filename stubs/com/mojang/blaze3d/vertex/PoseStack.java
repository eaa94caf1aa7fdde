// Stand-in: blaze3d's PoseStack (the stand-in draws nothing, so it holds nothing).
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
