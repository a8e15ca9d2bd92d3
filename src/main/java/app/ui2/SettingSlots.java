package app.ui2;

/**
 * Three shared slots, built once at class load, each from the matching SlotContent value and its
 * own fixed key.
 */
public abstract class SettingSlots {

   public static final a0.g_2 headerSlot;
   public static final a0.g_2 bodySlot;
   public static final a0.g_2 bottomSlot;

   static {
      SlotContent header = SlotContent.header;
      headerSlot = new a0.g_2(-1741422017, header, false);
      SlotContent body = SlotContent.body;
      bodySlot = new a0.g_2(1214835809, body, false);
      SlotContent bottom = SlotContent.bottom;
      bottomSlot = new a0.g_2(486389136, bottom, false);
   }
}
