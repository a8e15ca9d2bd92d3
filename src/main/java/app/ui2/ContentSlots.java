/*
 * Builds eleven content slot lambdas plus the close icon once, at class load. Each is a
 * ComposableLambdaImpl with its own fixed key and tracking off, wrapping a shared content
 * constant.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ContentSlots {

   public static final ComposableLambda homeSlot;
   public static final ComposableLambda archiveSlot;
   public static final ComposableLambda cardSlot;
   public static final ComposableLambda feedSlot;
   public static final ComposableLambda trendSlot;
   public static final ComposableLambda settingsSlot;
   public static final ComposableLambda tabSlot;
   public static final ComposableLambda menuSlot;
   public static final ComposableLambda dialogSlot;
   public static final ComposableLambda noticeSlot;
   public static final ComposableLambda footerSlot;
   /** The toolbar configuration's close icon (ScreenContent kind 9). */
   public static final ComposableLambda iconContent = new ComposableLambdaImpl(-1462950473, false, SlotContent.close);

   static {
      // iconContent is set by its field initializer, which runs before this block because it
      // appears earlier in the class, so all twelve fields are assigned once class initialization
      // finishes.
      SlotContent home = SlotContent.home;
      homeSlot = new ComposableLambdaImpl(-1128224495, false, home);
      SlotContent archive = SlotContent.archive;
      archiveSlot = new ComposableLambdaImpl(-72092621, false, archive);
      SlotContent card = SlotContent.card;
      cardSlot = new ComposableLambdaImpl(-591221534, false, card);
      SlotContent feed = SlotContent.feed;
      feedSlot = new ComposableLambdaImpl(-962765159, false, feed);
      SlotContent trend = SlotContent.trend;
      trendSlot = new ComposableLambdaImpl(862218970, false, trend);
      // settingsSlot is the only slot here wrapping TextButtonContent.content; every other slot
      // wraps a SlotContent constant.
      TextButtonContent content = TextButtonContent.content;
      settingsSlot = new ComposableLambdaImpl(-1062315837, false, content);
      SlotContent tab = SlotContent.tab;
      tabSlot = new ComposableLambdaImpl(1179670013, false, tab);
      SlotContent menu = SlotContent.menu;
      menuSlot = new ComposableLambdaImpl(342774282, false, menu);
      SlotContent dialog = SlotContent.dialog;
      dialogSlot = new ComposableLambdaImpl(2012029591, false, dialog);
      SlotContent notice = SlotContent.notice;
      noticeSlot = new ComposableLambdaImpl(-608359872, false, notice);
      SlotContent footer = SlotContent.footer;
      // All current keys are distinct from each other and from the keys in the other slot holders,
      // so a new slot needs an unused key.
      footerSlot = new ComposableLambdaImpl(1555056883, false, footer);
   }
}
