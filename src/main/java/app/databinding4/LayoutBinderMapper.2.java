package app.databinding4;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.text.decrypt.StringDecrypt;
import app.ui.binding4.DetailLayoutBindingImpl;
import app.ui.binding4.LayoutBinding1;
import app.ui.binding4.LayoutBinding2;
import app.ui.binding4.LayoutBinding4;
import app.ui.binding4.LayoutBinding5;
import app.ui.binding4.LayoutBinding6;
import app.ui.binding4.LayoutBinding7;
import app.ui.binding4.LayoutBinding8;
import app.databinding4.LayoutBinding9;
import app.ui.binding4.LayoutBinding10;
import app.ui.binding4.LayoutBinding11;
import app.ui.binding4.LayoutBinding12;
import app.ui.binding4.LayoutBinding13;
import app.ui.binding4.LayoutBinding14;
import app.ui.binding4.LayoutBinding15;
import app.ui.binding4.LayoutBinding16;
import app.ui.binding4.LayoutBinding17;
import app.ui.binding4.LayoutBinding18;
import app.ui.binding4.LayoutBinding19;
import app.ui.binding4.LayoutBinding20;
import app.ui.binding4.LayoutBinding21;
import app.ui.binding4.LayoutBinding22;
import app.ui.binding4.LayoutBinding23;
import app.ui.binding4.LayoutBinding24;
import app.ui.binding4.LayoutBinding25;
import app.ui.binding4.LayoutBinding26;
import app.ui.binding4.LayoutBinding27;
import app.ui.binding4.LayoutBinding28;
import app.ui.binding4.LayoutBinding29;
import app.ui.binding4.LayoutBinding30;
import app.ui.binding4.LayoutBinding31;
import app.ui.binding4.LayoutBinding32;
import app.ui.binding4.LayoutBinding33;
import app.ui.binding4.LayoutBinding34;
import app.ui.binding4.LayoutBinding35;
import app.ui.binding4.LayoutBinding36;
import app.ui.binding4.LayoutBinding37;
import app.ui.binding4.LayoutBinding38;
import app.ui.binding4.LayoutBinding39;
import app.ui.binding4.LayoutBinding40;
import app.ui.binding4.LayoutBinding41;
import app.ui.binding4.LayoutBinding42;
import app.ui.binding4.LayoutBinding43;
import app.ui.binding4.LayoutBinding44;
import app.ui.binding4.LayoutBinding45;
import app.ui.binding4.LayoutBinding46;
import app.ui.databinding.binding.LayoutBinding47;
import app.ui.binding4.LayoutBinding48;
import app.ui.binding4.LayoutBinding49;
import app.ui.binding4.LayoutBinding50;
import app.ui.binding4.LayoutBinding101;
import com.b.x.StringDecoder;

// Maps layout ids to their generated bindings, checking each view's tag first.
public class LayoutBinderMapper extends DataBinderMapper {

  private static final int LAYOUT_ID_96 = 96;
  private static final int LAYOUT_ID_44 = 44;
  private static final int LAYOUT_ID_88 = 88;
  private static final int LAYOUT_ID_52 = 52;
  private static final int LAYOUT_ID_28 = 28;
  private static final int LAYOUT_ID_20 = 20;
  private static final int LAYOUT_ID_72 = 72;
  private static final int LAYOUT_ID_84 = 84;
  private static final int LAYOUT_ID_56 = 56;
  private static final int LAYOUT_ID_36 = 36;
  private static final int LAYOUT_ID_64 = 64;
  private static final int LAYOUT_ID_90 = 90;
  private static final int LAYOUT_ID_3 = 3;
  private static final int LAYOUT_ID_12 = 12;
  private static final int LAYOUT_ID_42 = 42;
  private static final int LAYOUT_ID_78 = 78;
  private static final int LAYOUT_ID_68 = 68;
  private static final int LAYOUT_ID_50 = 50;
  private static final int LAYOUT_ID_34 = 34;
  private static final int LAYOUT_ID_76 = 76;
  private static final int LAYOUT_ID_92 = 92;
  private static final int LAYOUT_ID_94 = 94;
  private static final int LAYOUT_ID_46 = 46;
  private static final int LAYOUT_ID_22 = 22;
  private static final int LAYOUT_ID_30 = 30;
  private static final int LAYOUT_ID_62 = 62;
  private static final int LAYOUT_ID_86 = 86;
  private static final int LAYOUT_ID_98 = 98;
  private static final int LAYOUT_ID_26 = 26;
  private static final int LAYOUT_ID_32 = 32;
  private static final int LAYOUT_ID_80 = 80;
  private static final int LAYOUT_ID_58 = 58;
  private static final int LAYOUT_ID_74 = 74;
  private static final int LAYOUT_ID_70 = 70;
  private static final int LAYOUT_ID_24 = 24;
  private static final int LAYOUT_ID_40 = 40;
  private static final int LAYOUT_ID_18 = 18;
  private static final int LAYOUT_ID_38 = 38;
  private static final int LAYOUT_ID_54 = 54;
  private static final int LAYOUT_ID_48 = 48;
  private static final int LAYOUT_ID_100 = 100;
  private static final int LAYOUT_ID_66 = 66;
  private static final int LAYOUT_ID_60 = 60;
  private static final int LAYOUT_ID_82 = 82;

  private final ViewDataBinding bindLayout(DataBindingComponent component, View view, int layoutId, Object tag) {
    switch(layoutId) {
      case 1:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 249).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 251) + tag);
        }
        return new LayoutBinding1(component, view);
      }
      case 2:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 194).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 17) + tag);
        }
        return new LayoutBinding2(component, view);
      }
      case 3:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 90).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 132) + tag);
        }
        return new DetailLayoutBindingImpl(component, view);
      }
      case 4:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 40).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 86) + tag);
        }
        return new LayoutBinding4(component, view);
      }
      case 5:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 114).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 194) + tag);
        }
        return new LayoutBinding5(component, view);
      }
      case 6:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 239).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 72) + tag);
        }
        return new LayoutBinding6(component, view);
      }
      case 7:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 63).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 215) + tag);
        }
        return new LayoutBinding7(component, view);
      }
      case 8:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 44).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 132) + tag);
        }
        return new LayoutBinding8(component, view);
      }
      case 9:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 222).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 229) + tag);
        }
        return new LayoutBinding9(component, view);
      }
      case 10:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 213).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 61) + tag);
        }
        return new LayoutBinding10(component, view);
      }
      case 11:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 88).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 14) + tag);
        }
        return new LayoutBinding11(component, view);
      }
      case 12:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 177).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 133) + tag);
        }
        return new LayoutBinding12(component, view);
      }
      case 13:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 113).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 46) + tag);
        }
        return new LayoutBinding13(component, view);
      }
      case 14:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 239).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 156) + tag);
        }
        return new LayoutBinding14(component, view);
      }
      case 15:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 217).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 7) + tag);
        }
        return new LayoutBinding15(component, view);
      }
      case 16:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 148).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 166) + tag);
        }
        return new LayoutBinding16(component, view);
      }
      case 17:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 200).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 127) + tag);
        }
        return new LayoutBinding17(component, view);
      }
      case 18:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 107).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 111) + tag);
        }
        return new LayoutBinding18(component, view);
      }
      case 19:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 14).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 157) + tag);
        }
        return new LayoutBinding19(component, view);
      }
      case 20:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 201).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 35) + tag);
        }
        return new LayoutBinding20(component, view);
      }
      case 21:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 11).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 127) + tag);
        }
        return new LayoutBinding21(component, view);
      }
      case 22:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 184).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 42) + tag);
        }
        return new LayoutBinding22(component, view);
      }
      case 23:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 215).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 154) + tag);
        }
        return new LayoutBinding23(component, view);
      }
      case 24:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 61).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 29) + tag);
        }
        return new LayoutBinding24(component, view);
      }
      case 25:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 106).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 139) + tag);
        }
        return new LayoutBinding25(component, view);
      }
      case 26:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 145).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 186) + tag);
        }
        return new LayoutBinding26(component, view);
      }
      case 27:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 169).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 98) + tag);
        }
        return new LayoutBinding27(component, view);
      }
      case 28:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 45).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 15) + tag);
        }
        return new LayoutBinding28(component, view);
      }
      case 29:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 235).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 142) + tag);
        }
        return new LayoutBinding29(component, view);
      }
      case 30:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 234).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 193) + tag);
        }
        return new LayoutBinding30(component, view);
      }
      case 31:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 55).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 131) + tag);
        }
        return new LayoutBinding31(component, view);
      }
      case 32:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 43).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 142) + tag);
        }
        return new LayoutBinding32(component, view);
      }
      case 33:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 45).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 145) + tag);
        }
        return new LayoutBinding33(component, view);
      }
      case 34:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 165).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 60) + tag);
        }
        return new LayoutBinding34(component, view);
      }
      case 35:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 159).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 180) + tag);
        }
        return new LayoutBinding35(component, view);
      }
      case 36:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 137).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 80) + tag);
        }
        return new LayoutBinding36(component, view);
      }
      case 37:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 72).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 255) + tag);
        }
        return new LayoutBinding37(component, view);
      }
      case 38:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 208).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 7) + tag);
        }
        return new LayoutBinding38(component, view);
      }
      case 39:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 74).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 97) + tag);
        }
        return new LayoutBinding39(component, view);
      }
      case 40:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 145).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 23) + tag);
        }
        return new LayoutBinding40(component, view);
      }
      case 41:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 143).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 184) + tag);
        }
        return new LayoutBinding41(component, view);
      }
      case 42:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 173).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 37) + tag);
        }
        return new LayoutBinding42(component, view);
      }
      case 43:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 244).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 80) + tag);
        }
        return new LayoutBinding43(component, view);
      }
      case 44:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 194).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 10) + tag);
        }
        return new LayoutBinding44(component, view);
      }
      case 45:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 54).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 109) + tag);
        }
        return new LayoutBinding45(component, view);
      }
      case 46:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 88).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 207) + tag);
        }
        return new LayoutBinding46(component, view);
      }
      case 47:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 180).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 181) + tag);
        }
        return new LayoutBinding47(component, view);
      }
      case 48:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 145).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 238) + tag);
        }
        return new LayoutBinding48(component, view);
      }
      case 49:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 235).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 201) + tag);
        }
        return new LayoutBinding49(component, view);
      }
      case 50:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 74).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 137) + tag);
        }
        return new LayoutBinding50(component, view);
      }
      default:{
        return null;
      }
    }

  }

  private final ViewDataBinding bindSpecialLayout(DataBindingComponent component, View view, int layoutId, Object tag) {
    if (layoutId != 101) {
      return null;
    }
    if (!StringDecoder.decodeBytes(new byte[]{}, 206).equals(tag)) {
      throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 163) + tag);
    }
    return new LayoutBinding101(component, view);
  }

}
