package app.ui2;

public abstract class HistorySlots {
   public static final a0.g_2 dividerSlot;
   public static final a0.g_2 emptySlot;
   public static final a0.g_2 leadingSlot;
   public static final a0.g_2 trailingSlot;

   static {
      // Fields are declared divider-first but assigned leading-first. Each assignment stands
      // alone, so the order here has no effect.
      SlotContent leading = SlotContent.leading;
      leadingSlot = new a0.g_2(1593289761, leading, false);
      SlotContent trailing = SlotContent.trailing;
      trailingSlot = new a0.g_2(-711289405, trailing, false);
      SlotContent divider = SlotContent.divider;
      dividerSlot = new a0.g_2(-668872910, divider, false);
      SlotContent empty = SlotContent.empty;
      emptySlot = new a0.g_2(1980242857, empty, false);
   }
}
