package app.config.strings2;

import app.text.decrypt.StringDecrypt;
import com.textcodec.runtime.StringDecoder;

public final class StringTable {

    public static final class Messages {

        public static String text01 = StringDecoder.decode(new byte[]{}, 49);

        public static String text02 = StringDecoder.decode(new byte[]{}, 240);

        public static String text03 = StringDecrypt.decrypt(new byte[]{}, 253);

        public static String text04 = StringDecoder.decode(new byte[]{}, 210);

        public static String text05 = StringDecrypt.decrypt(new byte[]{}, 8);

        public static String text06 = StringDecrypt.decrypt(new byte[]{}, 146);

        public static String text07 = StringDecoder.decode(new byte[]{}, 130);

        public static String text08 = StringDecoder.decode(new byte[]{}, 129);

        public static String text09 = StringDecrypt.decrypt(new byte[]{}, 235);

        public static String text10 = StringDecoder.decode(new byte[]{}, 179);

        public static String text11 = StringDecrypt.decrypt(new byte[]{}, 99);

        public static String text12 = StringDecrypt.decrypt(new byte[]{}, 215);

        public static String text13 = StringDecoder.decode(new byte[]{}, 33);

        public static String text14 = StringDecrypt.decrypt(new byte[]{}, 29);

        public static String text15 = StringDecrypt.decrypt(new byte[]{}, 237);

        public static String text16 = StringDecoder.decode(new byte[]{}, 194);

        public static String text17 = StringDecrypt.decrypt(new byte[]{}, 102);

        public static String text18 = StringDecrypt.decrypt(new byte[]{}, 81);

        public static String text19 = StringDecrypt.decrypt(new byte[]{}, 23);

        public static String text20 = StringDecrypt.decrypt(new byte[]{}, 47);

        public static String text21 = StringDecrypt.decrypt(new byte[]{}, 72);

        public static String text22 = StringDecrypt.decrypt(new byte[]{}, 139);

        public static String text23 = StringDecrypt.decrypt(new byte[]{}, 105);

        public static String text24 = StringDecoder.decode(new byte[]{}, 235);

        public static String text25 = StringDecrypt.decrypt(new byte[]{}, 26);

        public static String text26 = StringDecoder.decode(new byte[]{}, 133);

        public static String text27 = StringDecrypt.decrypt(new byte[]{}, 15);

        public static String text28 = StringDecrypt.decrypt(new byte[]{}, 37);

        public static String text29 = StringDecrypt.decrypt(new byte[]{}, 227);

        public static String text30 = StringDecoder.decode(new byte[]{}, 84);

        public static String text31 = StringDecoder.decode(new byte[]{}, 13);

        public static String text32 = StringDecoder.decode(new byte[]{}, 126);

        public static String text33 = StringDecrypt.decrypt(new byte[]{}, 169);

        public static String text34 = StringDecrypt.decrypt(new byte[]{}, 119);

        public static String text35 = StringDecrypt.decrypt(new byte[]{}, 13);

        public static String text36 = StringDecoder.decode(new byte[]{}, 121);

        public static String text37 = StringDecoder.decode(new byte[]{}, 84);

        public static String text38 = StringDecoder.decode(new byte[]{}, 107);

        public static String text39 = StringDecoder.decode(new byte[]{}, 230);

        public static String text40 = StringDecrypt.decrypt(new byte[]{}, 191);
    }

    public static class Defaults {
        public static String default01 = StringDecoder.decode(new byte[]{}, 255);

        public static String default02 = StringDecoder.decode(new byte[]{}, 166);

        public static String default03 = null;

        public static String default04 = StringDecoder.decode(new byte[]{}, 155);

        public static String default05 = StringDecrypt.decrypt(new byte[]{}, 215);

        public static String default06 = StringDecoder.decode(new byte[]{}, 127);

        public static String default07 = StringDecoder.decode(new byte[]{}, 67);

        public static String default08 = null;

        public static String default09 = StringDecrypt.decrypt(new byte[]{}, 0);

        public static String default10 = StringDecrypt.decrypt(new byte[]{}, 115);

        public static String default11 = StringDecoder.decode(new byte[]{}, 113);

        public static String default12 = StringDecrypt.decrypt(new byte[]{}, 89);

        public static String default13 = StringDecoder.decode(new byte[]{}, 114);

        public static String default14 = StringDecoder.decode(new byte[]{}, 41);

        public static String default15 = StringDecrypt.decrypt(new byte[]{}, 131);

        public static String default16 = StringDecrypt.decrypt(new byte[]{}, 74);

        public static String default17 = StringDecoder.decode(new byte[]{}, 115);

        public static String default18 = StringDecoder.decode(new byte[]{}, 47);

        public static String default19 = StringDecoder.decode(new byte[]{}, 145);

        public static String default20 = StringDecoder.decode(new byte[]{}, 100);

        public static String default21 = StringDecoder.decode(new byte[]{}, 141);
    }
}
