/*
 * Function capturing an option name, a flag and a value. Applied to a player, it returns that
 * player's setOption result through AutoPlayer.setPlayerOption, with the flag as setOption's isNum
 * argument. AutoPlayer.setOption returns false when there is no player.
 */
package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.playback.Player;

final class SetOptionFunction implements com.annimon.stream.function.Function {
    private final String option;
    private final boolean flag;
    private final String value;

     private SetOptionFunction(String option, boolean flag, String value) {
         this.option = option;
         this.flag = flag;
         this.value = value;
     }

     public static com.annimon.stream.function.Function create(String option, boolean flag, String value) {
         return new SetOptionFunction(option, flag, value);
     }

     @Override
    public Object apply(Object player) {
        return AutoPlayer.setPlayerOption(option, flag, value, (Player) player);
    }
}
