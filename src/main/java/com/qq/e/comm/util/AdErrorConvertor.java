/*
 * Turns a raw numeric error code into an AdError that carries a public error code and a message.
 * The message text comes from one of two helpers, StringDecoder.decodeBytes or
 * StringDecrypt.decrypt, each called with a byte array and an int argument. Some codes pass
 * through unchanged, several related codes collapse onto one public code, and any unmatched code
 * becomes 6000 with the original number appended. A flat if-chain is tried first, then a cascade
 * of nested switches in which each default hands off to the next group.
 */
package com.qq.e.comm.util;

import app.text.decrypt.StringDecrypt;
import com.b.x.StringDecoder;

/**
 * Stateless holder for one static method: no fields, nothing shared between calls, so concurrent
 * callers do not affect each other.
 */
public class AdErrorConvertor {

    /**
     * Produces the result by matching errorCode and building a new AdError from the chosen public
     * code and helper message. The first matching branch wins, so a code that appears in both an
     * early and a later group takes the early one. Duplicates within one switch would not compile,
     * but duplicates across switches are accepted silently. The method never returns null, because
     * every branch ends in a constructor call.
     */
    public static AdError formatErrorCode(int errorCode) {
        // Left without an initializer, so the compiler's definite-assignment check proves that
        // each branch sets it before the return at the end; a new branch that forgets to assign
        // would fail to compile.
        AdError adError;
        // Six codes are checked before any switch: 4014, 4015, 5018, 5019, 5021 and 5022. Each
        // keeps its own number as the public code.
        if (errorCode == 4014) {
            // Each branch pairs one helper with one int argument, and that pair alone selects the
            // message. When moving or copying a branch, keep the helper and its argument together.
            String message = StringDecoder.decodeBytes(new byte[]{}, 94);
            adError = new AdError(4014, message);
        } else if (errorCode == 4015) {
            // Here the other helper supplies the text. Branches alternate between the two helpers,
            // so the helper name is part of what picks the message, not just the int argument.
            String message = StringDecrypt.decrypt(new byte[]{}, 84);
            adError = new AdError(4015, message);
        } else if (errorCode == 5018) {
            String message = StringDecoder.decodeBytes(new byte[]{}, 66);
            adError = new AdError(5018, message);
        } else if (errorCode == 5019) {
            String message = StringDecrypt.decrypt(new byte[]{}, 200);
            adError = new AdError(5019, message);
        } else if (errorCode == 5021) {
            String message = StringDecoder.decodeBytes(new byte[]{}, 221);
            adError = new AdError(5021, message);
        } else if (errorCode == 5022) {
            String message = StringDecoder.decodeBytes(new byte[]{}, 93);
            adError = new AdError(5022, message);
        } else {
            // Label for the outermost switch. Every "break done" below jumps here and goes
            // straight on to the return, skipping everything else in the cascade.
            done:
            switch (errorCode) {
                // Codes 2001 to 2003 pass through unchanged. A plain break works in this switch
                // because it is the outermost one labeled done.
                case 2001: {
                    String message = StringDecoder.decodeBytes(new byte[]{}, 246);
                    adError = new AdError(2001, message);
                    break;
                }
                case 2002: {
                    String message = StringDecrypt.decrypt(new byte[]{}, 15);
                    adError = new AdError(2002, message);
                    break;
                }
                case 2003: {
                    String message = StringDecoder.decodeBytes(new byte[]{}, 41);
                    adError = new AdError(2003, message);
                    break;
                }
                // Codes not matched above drop into a nested switch. Each further default repeats
                // this, so the groups are tried in order: 3xxx, then 4001 to 4009, then the
                // fallback group, and so on.
                default:
                    switch (errorCode) {
                        // 3004 and 3005 share the 3001 branch, so all three inputs return public
                        // code 3001 with the same message; the caller cannot tell which one
                        // arrived.
                        case 3001:
                        case 3004:
                        case 3005: {
                            String message = StringDecrypt.decrypt(new byte[]{}, 108);
                            adError = new AdError(3001, message);
                            break done;
                        }
                        case 3002: {
                            String message = StringDecrypt.decrypt(new byte[]{}, 29);
                            adError = new AdError(3002, message);
                            break done;
                        }
                        case 3003: {
                            String message = StringDecrypt.decrypt(new byte[]{}, 14);
                            adError = new AdError(3003, message);
                            break done;
                        }
                        default:
                            switch (errorCode) {
                                // Codes 4001 to 4009 keep their own number. Input 4010 matches
                                // none of these or any later case, so it ends at the 6000
                                // catch-all.
                                case 4001: {
                                    String message = StringDecoder.decodeBytes(new byte[]{}, 15);
                                    adError = new AdError(4001, message);
                                    break done;
                                }
                                case 4002: {
                                    String message = StringDecoder.decodeBytes(new byte[]{}, 217);
                                    adError = new AdError(4002, message);
                                    break done;
                                }
                                case 4003: {
                                    String message = StringDecrypt.decrypt(new byte[]{}, 72);
                                    adError = new AdError(4003, message);
                                    break done;
                                }
                                case 4004: {
                                    String message = StringDecoder.decodeBytes(new byte[]{}, 88);
                                    adError = new AdError(4004, message);
                                    break done;
                                }
                                case 4005: {
                                    String message = StringDecrypt.decrypt(new byte[]{}, 1);
                                    adError = new AdError(4005, message);
                                    break done;
                                }
                                case 4006: {
                                    String message = StringDecrypt.decrypt(new byte[]{}, 157);
                                    adError = new AdError(4006, message);
                                    break done;
                                }
                                case 4007: {
                                    String message = StringDecoder.decodeBytes(new byte[]{}, 121);
                                    adError = new AdError(4007, message);
                                    break done;
                                }
                                case 4008: {
                                    String message = StringDecrypt.decrypt(new byte[]{}, 184);
                                    adError = new AdError(4008, message);
                                    break done;
                                }
                                case 4009: {
                                    String message = StringDecrypt.decrypt(new byte[]{}, 230);
                                    adError = new AdError(4009, message);
                                    break done;
                                }
                                // This block holds the fallback switch followed by a shared tail
                                // that builds the 5010 error. The tail runs only when control
                                // leaves the fallback switch normally rather than through "break
                                // done".
                                default: {
                                    // Label that lets deeper nested cases jump out of this switch
                                    // and land on the shared 5010 tail.
                                    fallback:
                                    switch (errorCode) {
                                        // The codes in this switch break with "break done" rather
                                        // than plain break. A plain break would leave only the
                                        // fallback switch and run the 5010 tail, which would
                                        // overwrite adError with code 5010.
                                        case 4011: {
                                            String message = StringDecoder.decodeBytes(new byte[]{}, 51);
                                            adError = new AdError(4011, message);
                                            break done;
                                        }
                                        case 4017: {
                                            String message = StringDecoder.decodeBytes(new byte[]{}, 18);
                                            adError = new AdError(4017, message);
                                            break done;
                                        }
                                        case 5001: {
                                            String message = StringDecrypt.decrypt(new byte[]{}, 251);
                                            adError = new AdError(5001, message);
                                            break done;
                                        }
                                        case 5002: {
                                            String message = StringDecrypt.decrypt(new byte[]{}, 137);
                                            adError = new AdError(5002, message);
                                            break done;
                                        }
                                        case 5003: {
                                            String message = StringDecrypt.decrypt(new byte[]{}, 78);
                                            adError = new AdError(5003, message);
                                            break done;
                                        }
                                        case 5004: {
                                            String message = StringDecoder.decodeBytes(new byte[]{}, 73);
                                            adError = new AdError(5004, message);
                                            break done;
                                        }
                                        case 5005: {
                                            String message = StringDecoder.decodeBytes(new byte[]{}, 232);
                                            adError = new AdError(5005, message);
                                            break done;
                                        }
                                        case 5006: {
                                            String message = StringDecrypt.decrypt(new byte[]{}, 190);
                                            adError = new AdError(5006, message);
                                            break done;
                                        }
                                        case 5007: {
                                            String message = StringDecrypt.decrypt(new byte[]{}, 153);
                                            adError = new AdError(5007, message);
                                            break done;
                                        }
                                        case 5008: {
                                            String message = StringDecoder.decodeBytes(new byte[]{}, 174);
                                            adError = new AdError(5008, message);
                                            break done;
                                        }
                                        case 5009: {
                                            String message = StringDecoder.decodeBytes(new byte[]{}, 82);
                                            adError = new AdError(5009, message);
                                            break done;
                                        }
                                        // A plain break here exits the fallback switch, so 5010
                                        // builds no error of its own and reaches the shared tail
                                        // instead.
                                        case 5010:
                                            break;
                                        case 5011: {
                                            String message = StringDecoder.decodeBytes(new byte[]{}, 217);
                                            adError = new AdError(5011, message);
                                            break done;
                                        }
                                        case 5012: {
                                            String message = StringDecoder.decodeBytes(new byte[]{}, 103);
                                            adError = new AdError(5012, message);
                                            break done;
                                        }
                                        case 5013: {
                                            String message = StringDecrypt.decrypt(new byte[]{}, 123);
                                            adError = new AdError(5013, message);
                                            break done;
                                        }
                                        case 5014: {
                                            String message = StringDecoder.decodeBytes(new byte[]{}, 52);
                                            adError = new AdError(5014, message);
                                            break done;
                                        }
                                        case 5024: {
                                            String message = StringDecrypt.decrypt(new byte[]{}, 105);
                                            adError = new AdError(5024, message);
                                            break done;
                                        }
                                        // 100133 passes through unchanged and uses the same helper
                                        // and argument pair as case 2002.
                                        case 100133: {
                                            String message = StringDecrypt.decrypt(new byte[]{}, 15);
                                            adError = new AdError(100133, message);
                                            break done;
                                        }
                                        // 100159 is reported as 4016, and this is the only path
                                        // that yields 4016. An input of 4016 itself matches no
                                        // case and becomes 6000.
                                        case 100159: {
                                            String message = StringDecrypt.decrypt(new byte[]{}, 75);
                                            adError = new AdError(4016, message);
                                            break done;
                                        }
                                        case 102006: {
                                            String message = StringDecoder.decodeBytes(new byte[]{}, 182);
                                            adError = new AdError(102006, message);
                                            break done;
                                        }
                                        case 107009: {
                                            String message = StringDecrypt.decrypt(new byte[]{}, 198);
                                            adError = new AdError(107009, message);
                                            break done;
                                        }
                                        case 107011: {
                                            String message = StringDecrypt.decrypt(new byte[]{}, 249);
                                            adError = new AdError(107011, message);
                                            break done;
                                        }
                                        case 107030: {
                                            String message = StringDecoder.decodeBytes(new byte[]{}, 162);
                                            adError = new AdError(107030, message);
                                            break done;
                                        }
                                        case 107040: {
                                            String message = StringDecrypt.decrypt(new byte[]{}, 43);
                                            adError = new AdError(107040, message);
                                            break done;
                                        }
                                        case 109502: {
                                            String message = StringDecoder.decodeBytes(new byte[]{}, 214);
                                            adError = new AdError(109502, message);
                                            break done;
                                        }
                                        // 109506 is reported as 5005, but its message comes from a
                                        // different helper call than the direct 5005 branch. The
                                        // public code matches while the text source does not.
                                        case 109506: {
                                            String message = StringDecrypt.decrypt(new byte[]{}, 115);
                                            adError = new AdError(5005, message);
                                            break done;
                                        }
                                        // 109507 is reported as 5009, again with its own helper
                                        // call separate from the direct 5009 branch.
                                        case 109507: {
                                            String message = StringDecrypt.decrypt(new byte[]{}, 62);
                                            adError = new AdError(5009, message);
                                            break done;
                                        }
                                        case 109512: {
                                            String message = StringDecrypt.decrypt(new byte[]{}, 245);
                                            adError = new AdError(109512, message);
                                            break done;
                                        }
                                        case 132005: {
                                            String message = StringDecrypt.decrypt(new byte[]{}, 30);
                                            adError = new AdError(132005, message);
                                            break done;
                                        }
                                        case 132007: {
                                            String message = StringDecrypt.decrypt(new byte[]{}, 189);
                                            adError = new AdError(132007, message);
                                            break done;
                                        }
                                        case 132008: {
                                            String message = StringDecrypt.decrypt(new byte[]{}, 42);
                                            adError = new AdError(132008, message);
                                            break done;
                                        }
                                        // Codes 200101 to 200103 all collapse onto public code
                                        // 2001. Each uses its own helper call for the message.
                                        case 200101: {
                                            String message = StringDecrypt.decrypt(new byte[]{}, 36);
                                            adError = new AdError(2001, message);
                                            break done;
                                        }
                                        case 200102: {
                                            String message = StringDecoder.decodeBytes(new byte[]{}, 255);
                                            adError = new AdError(2001, message);
                                            break done;
                                        }
                                        case 200103: {
                                            String message = StringDecrypt.decrypt(new byte[]{}, 38);
                                            adError = new AdError(2001, message);
                                            break done;
                                        }
                                        // 200201 and 200202 collapse onto public code 2002, each
                                        // with its own message call.
                                        case 200201: {
                                            String message = StringDecrypt.decrypt(new byte[]{}, 17);
                                            adError = new AdError(2002, message);
                                            break done;
                                        }
                                        case 200202: {
                                            String message = StringDecoder.decodeBytes(new byte[]{}, 78);
                                            adError = new AdError(2002, message);
                                            break done;
                                        }
                                        // Four codes share one branch that reports 4001. Unlike
                                        // most branches, the message keeps the original number by
                                        // appending it in decimal: for input 400103 the result is
                                        // AdError(4001, helperText + "400103").
                                        case 400101:
                                        case 400102:
                                        case 400103:
                                        case 400104: {
                                            String message = StringDecoder.decodeBytes(new byte[]{}, 233) + errorCode;
                                            adError = new AdError(4001, message);
                                            break done;
                                        }
                                        // Codes still unmatched fall into further nested switches,
                                        // each checking one small group before handing on through
                                        // its default.
                                        default:
                                            switch (errorCode) {
                                                // 100135 and 100136 pass through unchanged. Their
                                                // position deep in the cascade does not change the
                                                // result, because no earlier switch lists them.
                                                case 100135: {
                                                    String message = StringDecoder.decodeBytes(new byte[]{}, 44);
                                                    adError = new AdError(100135, message);
                                                    break done;
                                                }
                                                case 100136: {
                                                    String message = StringDecoder.decodeBytes(new byte[]{}, 132);
                                                    adError = new AdError(100136, message);
                                                    break done;
                                                }
                                                default:
                                                    switch (errorCode) {
                                                        // 107034 exits the whole fallback switch through its
                                                        // label, so it reaches the same 5010 tail as case
                                                        // 5010 and is reported as 5010.
                                                        case 107034:
                                                            break fallback;
                                                        // 107035 is reported as 4013, the only path that
                                                        // produces 4013. An input of 4013 falls to the 6000
                                                        // catch-all.
                                                        case 107035: {
                                                            String message = StringDecrypt.decrypt(new byte[]{}, 39);
                                                            adError = new AdError(4013, message);
                                                            break done;
                                                        }
                                                        default:
                                                            switch (errorCode) {
                                                                // 107049 and 107050 keep their own numbers and are
                                                                // the last specific codes checked.
                                                                case 107049: {
                                                                    String message = StringDecoder.decodeBytes(new byte[]{}, 228);
                                                                    adError = new AdError(107049, message);
                                                                    break done;
                                                                }
                                                                case 107050: {
                                                                    String message = StringDecoder.decodeBytes(new byte[]{}, 13);
                                                                    adError = new AdError(107050, message);
                                                                    break done;
                                                                }
                                                                // Catch-all for anything not listed, including zero
                                                                // and negative values. It reports 6000 and appends
                                                                // the original code, so input 4016 yields
                                                                // AdError(6000, helperText + "4016") and input -1
                                                                // yields helperText + "-1".
                                                                default: {
                                                                    String message = StringDecrypt.decrypt(new byte[]{}, 96) + errorCode;
                                                                    adError = new AdError(6000, message);
                                                                    break done;
                                                                }
                                                            }
                                                    }
                                            }
                                    }
                                    // 5010 and 107034 both map to error 5010
                                    String message = StringDecrypt.decrypt(new byte[]{}, 169);
                                    // Both 5010 and 107034 arrive here with adError still unset,
                                    // so this assignment completes definite assignment for them.
                                    // Both get the same helper call, giving identical code and
                                    // text.
                                    adError = new AdError(5010, message);
                                    break done;
                                }
                            }
                    }
            }
        }
        // Each call creates a fresh AdError and runs exactly one helper call (the 5010 tail is
        // skipped by every "break done"). Nothing is cached between calls.
        return adError;
    }
}
