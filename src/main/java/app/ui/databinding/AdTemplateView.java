package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.text.decode.StringDecoder;
import app.text.decrypt.StringDecrypt;
import app.ui.binding4.ItemLoadingBinding;
import app.ui.databinding.bindings.Layout66Binding;
import app.ui.databinding.bindings.Layout73Binding;
import app.ui.databinding.bindings.Layout72Binding;
import app.ui.databinding.bindings.Layout54Binding;
import app.ui.databinding.bindings.Layout74Binding;
import app.ui.databinding.bindings.Layout93Binding;
import app.ui.databinding.bindings.Layout87Binding;
import app.ui.databinding.bindings.Layout78Binding;
import app.ui.databinding.bindings.Layout96Binding;
import app.ui.databinding.bindings.Layout70Binding;
import app.ui.databinding.bindings.Layout59Binding;
import app.ui.databinding.bindings.Layout77Binding;
import app.ui.databinding.bindings.Layout56Binding;
import app.ui.databinding.bindings.Layout58Binding;
import app.ui.databinding.bindings.Layout61Binding;
import app.ui.databinding.bindings.Layout75Binding;
import app.ui.databinding.bindings.Layout97Binding;
import app.ui.databinding.bindings.Layout92Binding;
import app.ui.databinding.bindings.Layout100Binding;
import app.ui.databinding.bindings.Layout62Binding;
import app.ui.databinding.bindings.Layout82Binding;
import app.ui.databinding.bindings.Layout64Binding;
import app.ui.databinding.bindings.Layout53Binding;
import app.ui.databinding.bindings.Layout63Binding;
import app.ui.databinding.bindings.Layout99Binding;
import app.ui.databinding.bindings.Layout79Binding;
import app.ui.databinding.bindings.Layout80Binding;
import app.ui.databinding.bindings.Layout84Binding;
import app.ui.databinding.bindings.Layout76Binding;
import app.ui.databinding.bindings.Layout68Binding;
import app.ui.databinding.bindings.Layout57Binding;
import app.ui.databinding.bindings.Layout52Binding;
import app.ui.databinding.bindings.Layout88Binding;
import app.ui.databinding.bindings.Layout65Binding;
import app.ui.databinding.bindings.Layout85Binding;
import app.ui.databinding.bindings.Layout91Binding;
import app.ui.databinding.bindings.Layout81Binding;
import app.ui.databinding.bindings.Layout60Binding;
import app.ui.databinding.bindings.Layout95Binding;
import app.ui.databinding.bindings.Layout94Binding;
import app.ui.databinding.bindings.Layout83Binding;
import app.ui.databinding.bindings.Layout55Binding;
import app.ui.databinding.bindings.Layout98Binding;
import app.ui.databinding.bindings.Layout69Binding;
import app.ui.databinding.bindings.Layout90Binding;
import app.ui.databinding.bindings.Layout86Binding;
import app.ui.databinding.bindings.Layout89Binding;
import app.ui.databinding.bindings.Layout51Binding;
import app.ui.databinding.bindings.Layout71Binding;

public class AdTemplateView extends DataBinderMapper {
  
  private static final int LAYOUT_ID_3 = 3;

  private static final int LAYOUT_ID_5 = 5;

  private static final SparseIntArray LAYOUT_ID_TO_GROUP = new SparseIntArray(101);

  // Creates the binding for layouts 51 to 100 after checking that the view tag matches.
  private final ViewDataBinding createBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch (internalId) {
      case 51: {
        if (StringDecoder.decodeBytes(new byte[]{}, 24).equals(tag)) {
          return new Layout51Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 235) + tag);
      }
      case 52: {
        if (StringDecoder.decodeBytes(new byte[]{}, 176).equals(tag)) {
          return new Layout52Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 206) + tag);
      }
      case 53: {
        if (StringDecrypt.decrypt2(new byte[]{}, 29).equals(tag)) {
          return new Layout53Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 86) + tag);
      }
      case 54: {
        if (StringDecoder.decodeBytes(new byte[]{}, 10).equals(tag)) {
          return new Layout54Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 49) + tag);
      }
      case 55: {
        if (StringDecoder.decodeBytes(new byte[]{}, 160).equals(tag)) {
          return new Layout55Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 149) + tag);
      }
      case 56: {
        if (StringDecrypt.decrypt2(new byte[]{}, 218).equals(tag)) {
          return new Layout56Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 219) + tag);
      }
      case 57: {
        if (StringDecrypt.decrypt2(new byte[]{}, 67).equals(tag)) {
          return new Layout57Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 18) + tag);
      }
      case 58: {
        if (StringDecrypt.decrypt2(new byte[]{}, 117).equals(tag)) {
          return new Layout58Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 68) + tag);
      }
      case 59: {
        if (StringDecrypt.decrypt2(new byte[]{}, 108).equals(tag)) {
          return new Layout59Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 188) + tag);
      }
      case 60: {
        if (StringDecoder.decodeBytes(new byte[]{}, 140).equals(tag)) {
          return new Layout60Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 109) + tag);
      }
      case 61: {
        if (StringDecoder.decodeBytes(new byte[]{}, 193).equals(tag)) {
          return new Layout61Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 226) + tag);
      }
      case 62: {
        if (StringDecrypt.decrypt2(new byte[]{}, 193).equals(tag)) {
          return new Layout62Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 223) + tag);
      }
      case 63: {
        if (StringDecrypt.decrypt2(new byte[]{}, 232).equals(tag)) {
          return new Layout63Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 12) + tag);
      }
      case 64: {
        if (StringDecrypt.decrypt2(new byte[]{}, 215).equals(tag)) {
          return new Layout64Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 51) + tag);
      }
      case 65: {
        if (StringDecoder.decodeBytes(new byte[]{}, 151).equals(tag)) {
          return new Layout65Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 194) + tag);
      }
      case 66: {
        if (StringDecoder.decodeBytes(new byte[]{}, 130).equals(tag)) {
          return new Layout66Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 188) + tag);
      }
      case 67: {
        if (StringDecrypt.decrypt2(new byte[]{}, 134).equals(tag)) {
          return new ItemLoadingBinding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 131) + tag);
      }
      case 68: {
        if (StringDecrypt.decrypt2(new byte[]{}, 188).equals(tag)) {
          return new Layout68Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 176) + tag);
      }
      case 69: {
        if (StringDecoder.decodeBytes(new byte[]{}, 124).equals(tag)) {
          return new Layout69Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 138) + tag);
      }
      case 70: {
        if (StringDecoder.decodeBytes(new byte[]{}, 176).equals(tag)) {
          return new Layout70Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 106) + tag);
      }
      case 71: {
        if (StringDecrypt.decrypt2(new byte[]{}, 12).equals(tag)) {
          return new Layout71Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 220) + tag);
      }
      case 72: {
        if (StringDecrypt.decrypt2(new byte[]{}, 166).equals(tag)) {
          return new Layout72Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 187) + tag);
      }
      case 73: {
        if (StringDecrypt.decrypt2(new byte[]{}, 72).equals(tag)) {
          return new Layout73Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 162) + tag);
      }
      case 74: {
        if (StringDecoder.decodeBytes(new byte[]{}, 134).equals(tag)) {
          return new Layout74Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 140) + tag);
      }
      case 75: {
        if (StringDecrypt.decrypt2(new byte[]{}, 159).equals(tag)) {
          return new Layout75Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 96) + tag);
      }
      case 76: {
        if (StringDecrypt.decrypt2(new byte[]{}, 224).equals(tag)) {
          return new Layout76Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 11) + tag);
      }
      case 77: {
        if (StringDecrypt.decrypt2(new byte[]{}, 85).equals(tag)) {
          return new Layout77Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 17) + tag);
      }
      case 78: {
        if (StringDecoder.decodeBytes(new byte[]{}, 17).equals(tag)) {
          return new Layout78Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 61) + tag);
      }
      case 79: {
        if (StringDecrypt.decrypt2(new byte[]{}, 50).equals(tag)) {
          return new Layout79Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 152) + tag);
      }
      case 80: {
        if (StringDecoder.decodeBytes(new byte[]{}, 135).equals(tag)) {
          return new Layout80Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 124) + tag);
      }
      case 81: {
        if (StringDecoder.decodeBytes(new byte[]{}, 172).equals(tag)) {
          return new Layout81Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 205) + tag);
      }
      case 82: {
        if (StringDecrypt.decrypt2(new byte[]{}, 78).equals(tag)) {
          return new Layout82Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 206) + tag);
      }
      case 83: {
        if (StringDecoder.decodeBytes(new byte[]{}, 206).equals(tag)) {
          return new Layout83Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 109) + tag);
      }
      case 84: {
        if (StringDecrypt.decrypt2(new byte[]{}, 253).equals(tag)) {
          return new Layout84Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 224) + tag);
      }
      case 85: {
        if (StringDecrypt.decrypt2(new byte[]{}, 218).equals(tag)) {
          return new Layout85Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 74) + tag);
      }
      case 86: {
        if (StringDecoder.decodeBytes(new byte[]{}, 19).equals(tag)) {
          return new Layout86Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 165) + tag);
      }
      case 87: {
        if (StringDecrypt.decrypt2(new byte[]{}, 205).equals(tag)) {
          return new Layout87Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 20) + tag);
      }
      case 88: {
        if (StringDecrypt.decrypt2(new byte[]{}, 78).equals(tag)) {
          return new Layout88Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 86) + tag);
      }
      case 89: {
        if (StringDecrypt.decrypt2(new byte[]{}, 76).equals(tag)) {
          return new Layout89Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 12) + tag);
      }
      case 90: {
        if (StringDecrypt.decrypt2(new byte[]{}, 238).equals(tag)) {
          return new Layout90Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 3) + tag);
      }
      case 91: {
        if (StringDecrypt.decrypt2(new byte[]{}, 110).equals(tag)) {
          return new Layout91Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 22) + tag);
      }
      case 92: {
        if (StringDecoder.decodeBytes(new byte[]{}, 102).equals(tag)) {
          return new Layout92Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 219) + tag);
      }
      case 93: {
        if (StringDecrypt.decrypt2(new byte[]{}, 190).equals(tag)) {
          return new Layout93Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 34) + tag);
      }
      case 94: {
        if (StringDecrypt.decrypt2(new byte[]{}, 237).equals(tag)) {
          return new Layout94Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 1) + tag);
      }
      case 95: {
        if (StringDecoder.decodeBytes(new byte[]{}, 91).equals(tag)) {
          return new Layout95Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 247) + tag);
      }
      case 96: {
        if (StringDecoder.decodeBytes(new byte[]{}, 150).equals(tag)) {
          return new Layout96Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 254) + tag);
      }
      case 97: {
        if (StringDecoder.decodeBytes(new byte[]{}, 221).equals(tag)) {
          return new Layout97Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 43) + tag);
      }
      case 98: {
        if (StringDecoder.decodeBytes(new byte[]{}, 204).equals(tag)) {
          return new Layout98Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 40) + tag);
      }
      case 99: {
        if (StringDecrypt.decrypt2(new byte[]{}, 39).equals(tag)) {
          return new Layout99Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 245) + tag);
      }
      case 100: {
        if (StringDecrypt.decrypt2(new byte[]{}, 179).equals(tag)) {
          return new Layout100Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 54) + tag);
      }
    }
    return null;
  }

}
