// Stand-in for Minecraft 1.16.5's net.minecraft.inventory.EquipmentSlotType (plain working subset for the ElveTia mod).
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND(Group.HAND, 0, "mainhand"), OFFHAND(Group.HAND, 1, "offhand"),
    FEET(Group.ARMOR, 0, "feet"), LEGS(Group.ARMOR, 1, "legs"), CHEST(Group.ARMOR, 2, "chest"), HEAD(Group.ARMOR, 3, "head");

    public enum Group { HAND, ARMOR }

    private final Group group;
    private final int index;
    private final String name;

    EquipmentSlotType(Group group, int index, String name) {
        this.group = group;
        this.index = index;
        this.name = name;
    }

    /** getSlotType */
    public Group func_188453_a() { return group; }
    /** getIndex within the group: FEET=0 .. HEAD=3, MAINHAND=0, OFFHAND=1. */
    public int func_188454_b() { return index; }
    /** getName */
    public String func_188450_d() { return name; }
}
