// Stand-in for Forge: the event of one loading step.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {}
