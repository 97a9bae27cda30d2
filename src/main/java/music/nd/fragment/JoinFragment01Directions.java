/*
 * Builds the navigation actions that lead away from the first join screen, with one action per
 * destination: the second join screen, a web page screen and the login screen. Each static factory
 * takes the required arguments and returns an action object that keeps them in a private map, and
 * optional values can be added afterwards through its chainable setters. When navigation runs,
 * getActionId names the declared action and getArguments copies the map into a Bundle under the
 * same keys the getters read. Actions compare equal only when they hold the same keys with equal
 * values and the same action id, and hashCode mixes the same values in the same order.
 */
package music.nd.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import music.nd.R;

public class JoinFragment01Directions {
    /**
     * Private, so the class is never instantiated and serves only as a holder for the static
     * factories below.
     */
    private JoinFragment01Directions() {
    }

    /**
     * Creates the action toward the second join screen. All three strings are required, and a null
     * one makes the constructor throw IllegalArgumentException before any object is returned.
     */
    @NonNull
    public static ActionJoinFragment01ToJoinFragment02 actionJoinFragment01ToJoinFragment02(
            @NonNull String email, @NonNull String privatekey, @NonNull String frompage) {
        return new ActionJoinFragment01ToJoinFragment02(email, privatekey, frompage);
    }

    /**
     * Creates the web page action with pagetype and fromMenu set. showAppbar is left unset, so it
     * reads as true until setShowAppbar is called on the returned object.
     */
    @NonNull
    public static ActionJoinFragment01ToWebviewFragment actionJoinFragment01ToWebviewFragment(
            @NonNull String pagetype, boolean fromMenu) {
        return new ActionJoinFragment01ToWebviewFragment(pagetype, fromMenu);
    }

    /**
     * Creates the login action carrying a single email argument, which is required and checked for
     * null in the constructor.
     */
    @NonNull
    public static ActionJoinFragment01ToLoginFragment actionJoinFragment01ToLoginFragment(
            @NonNull String email) {
        return new ActionJoinFragment01ToLoginFragment(email);
    }

    /**
     * The constructor is private, so instances come only from the factory above, which stores all
     * three keys before the object is handed out.
     */
    public static class ActionJoinFragment01ToJoinFragment02 implements NavDirections {
        /**
         * Raw map from argument name to boxed value. Every key written here must match the keys
         * read back by getArguments, the getters, equals and hashCode, or a value would silently
         * go missing.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionJoinFragment01ToJoinFragment02(@NonNull String email,
                @NonNull String privatekey, @NonNull String frompage) {
            // Each argument is checked just before it is stored, so a null anywhere aborts
            // construction and no half-filled action ever escapes.
            if (email == null) {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("email", email);
            if (privatekey == null) {
                throw new IllegalArgumentException("Argument \"privatekey\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("privatekey", privatekey);
            if (frompage == null) {
                throw new IllegalArgumentException("Argument \"frompage\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("frompage", frompage);
        }

        /**
         * Overwrites the email in place and returns this same object so setter calls can be
         * chained. Null is rejected exactly as in the constructor, so the key never holds null.
         */
        @NonNull
        public ActionJoinFragment01ToJoinFragment02 setEmail(@NonNull String email) {
            if (email == null) {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("email", email);
            return this;
        }

        @NonNull
        public ActionJoinFragment01ToJoinFragment02 setPrivatekey(@NonNull String privatekey) {
            if (privatekey == null) {
                throw new IllegalArgumentException("Argument \"privatekey\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("privatekey", privatekey);
            return this;
        }

        @NonNull
        public ActionJoinFragment01ToJoinFragment02 setFrompage(@NonNull String frompage) {
            if (frompage == null) {
                throw new IllegalArgumentException("Argument \"frompage\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("frompage", frompage);
            return this;
        }

        @Override
        public int getActionId() {
            // The id ties this object to the action declared in the navigation resources, and the
            // navigation controller uses it to find the destination.
            return R.id.action_joinFragment01_to_joinFragment02;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Each key is copied only if present. The constructor always stores all three, so the
            // Bundle here always carries three strings.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("email")) {
                String email = (String) this.arguments.get("email");
                __outBundle.putString("email", email);
            }
            if (this.arguments.containsKey("privatekey")) {
                String privatekey = (String) this.arguments.get("privatekey");
                __outBundle.putString("privatekey", privatekey);
            }
            if (this.arguments.containsKey("frompage")) {
                String frompage = (String) this.arguments.get("frompage");
                __outBundle.putString("frompage", frompage);
            }
            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getEmail() {
            // Cannot return null, because every path that writes this key rejects null first.
            return (String) arguments.get("email");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPrivatekey() {
            return (String) arguments.get("privatekey");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getFrompage() {
            return (String) arguments.get("frompage");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionJoinFragment01ToJoinFragment02 that = (ActionJoinFragment01ToJoinFragment02) object;
            // Key presence is compared before the values, so an object lacking a key never equals
            // one that holds it, even when the value read back would match.
            if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
                return false;
            }
            if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
                return false;
            }
            if (arguments.containsKey("privatekey") != that.arguments.containsKey("privatekey")) {
                return false;
            }
            if (getPrivatekey() != null ? !getPrivatekey().equals(that.getPrivatekey()) : that.getPrivatekey() != null) {
                return false;
            }
            if (arguments.containsKey("frompage") != that.arguments.containsKey("frompage")) {
                return false;
            }
            if (getFrompage() != null ? !getFrompage().equals(that.getFrompage()) : that.getFrompage() != null) {
                return false;
            }
            // For two objects of this class both ids come from the same resource constant, so this
            // last check only matters if getActionId were made to vary.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the three strings and the action id with the usual multiply-by-31 scheme,
            // in the same order equals checks them, so equal objects get equal hashes; a missing
            // value counts as zero.
            int result = 1;
            result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
            result = 31 * result + (getPrivatekey() != null ? getPrivatekey().hashCode() : 0);
            result = 31 * result + (getFrompage() != null ? getFrompage().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Builds a readable form holding the action id followed by each argument value in
            // declaration order.
            return "ActionJoinFragment01ToJoinFragment02(actionId=" + getActionId() + "){"
                    + "email=" + getEmail()
                    + ", privatekey=" + getPrivatekey()
                    + ", frompage=" + getFrompage()
                    + "}";
        }
    }

    /**
     * Action toward the web page screen. It carries a required page type and menu flag, plus an
     * optional app bar flag that defaults to true when never set.
     */
    public static class ActionJoinFragment01ToWebviewFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionJoinFragment01ToWebviewFragment(@NonNull String pagetype, boolean fromMenu) {
            if (pagetype == null) {
                throw new IllegalArgumentException("Argument \"pagetype\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("pagetype", pagetype);
            // Stored as a boxed Boolean; the getters and getArguments unbox it back to a plain
            // boolean.
            this.arguments.put("fromMenu", fromMenu);
        }

        @NonNull
        public ActionJoinFragment01ToWebviewFragment setPagetype(@NonNull String pagetype) {
            if (pagetype == null) {
                throw new IllegalArgumentException("Argument \"pagetype\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("pagetype", pagetype);
            return this;
        }

        /**
         * Only this setter ever adds the showAppbar key. Once it is set, the explicit value
         * replaces the default of true everywhere it is read.
         */
        @NonNull
        public ActionJoinFragment01ToWebviewFragment setShowAppbar(boolean showAppbar) {
            this.arguments.put("showAppbar", showAppbar);
            return this;
        }

        @NonNull
        public ActionJoinFragment01ToWebviewFragment setFromMenu(boolean fromMenu) {
            this.arguments.put("fromMenu", fromMenu);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_joinFragment01_to_webviewFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("pagetype")) {
                String pagetype = (String) this.arguments.get("pagetype");
                __outBundle.putString("pagetype", pagetype);
            }
            // showAppbar is always written to the Bundle, either the stored value or true, so the
            // receiving screen sees the same value getShowAppbar returns.
            if (this.arguments.containsKey("showAppbar")) {
                boolean showAppbar = (boolean) this.arguments.get("showAppbar");
                __outBundle.putBoolean("showAppbar", showAppbar);
            } else {
                __outBundle.putBoolean("showAppbar", true);
            }
            if (this.arguments.containsKey("fromMenu")) {
                boolean fromMenu = (boolean) this.arguments.get("fromMenu");
                __outBundle.putBoolean("fromMenu", fromMenu);
            }
            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPagetype() {
            return (String) arguments.get("pagetype");
        }

        @SuppressWarnings("unchecked")
        public boolean getShowAppbar() {
            // A missing key means the default of true, matching what getArguments puts in the
            // Bundle for the same case.
            if (!arguments.containsKey("showAppbar")) {
                return true;
            }
            return (boolean) arguments.get("showAppbar");
        }

        @SuppressWarnings("unchecked")
        public boolean getFromMenu() {
            // Unboxes without any default. This works because the constructor always stores
            // fromMenu, so the key is present on every instance.
            return (boolean) arguments.get("fromMenu");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionJoinFragment01ToWebviewFragment that = (ActionJoinFragment01ToWebviewFragment) object;
            if (arguments.containsKey("pagetype") != that.arguments.containsKey("pagetype")) {
                return false;
            }
            if (getPagetype() != null ? !getPagetype().equals(that.getPagetype()) : that.getPagetype() != null) {
                return false;
            }
            // An explicit true and an unset flag both read as true through getShowAppbar, yet two
            // objects holding them are unequal because key presence differs. Their hash codes
            // still match, which the equals and hashCode contract allows.
            if (arguments.containsKey("showAppbar") != that.arguments.containsKey("showAppbar")) {
                return false;
            }
            if (getShowAppbar() != that.getShowAppbar()) {
                return false;
            }
            if (arguments.containsKey("fromMenu") != that.arguments.containsKey("fromMenu")) {
                return false;
            }
            if (getFromMenu() != that.getFromMenu()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Booleans add 1 for true and 0 for false. For pagetype hash h, showAppbar true and
            // fromMenu false, the steps are 31+h, then 31*(31+h)+1, then 31 times that plus 0, and
            // finally 31 times that plus the action id.
            int result = 1;
            result = 31 * result + (getPagetype() != null ? getPagetype().hashCode() : 0);
            result = 31 * result + (getShowAppbar() ? 1 : 0);
            result = 31 * result + (getFromMenu() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionJoinFragment01ToWebviewFragment(actionId=" + getActionId() + "){"
                    + "pagetype=" + getPagetype()
                    + ", showAppbar=" + getShowAppbar()
                    + ", fromMenu=" + getFromMenu()
                    + "}";
        }
    }

    /**
     * Action toward the login screen, holding one required email argument and nothing else.
     */
    public static class ActionJoinFragment01ToLoginFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionJoinFragment01ToLoginFragment(@NonNull String email) {
            if (email == null) {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("email", email);
        }

        @NonNull
        public ActionJoinFragment01ToLoginFragment setEmail(@NonNull String email) {
            if (email == null) {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("email", email);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_joinFragment01_to_loginFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // The constructor always sets the email key, so the Bundle always carries exactly this
            // one string.
            if (this.arguments.containsKey("email")) {
                String email = (String) this.arguments.get("email");
                __outBundle.putString("email", email);
            }
            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getEmail() {
            return (String) arguments.get("email");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionJoinFragment01ToLoginFragment that = (ActionJoinFragment01ToLoginFragment) object;
            if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
                return false;
            }
            if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For the email "a", whose hash is 97, the first step gives 31*1+97 = 128, and the
            // result is 31*128 + actionId = 3968 + actionId.
            int result = 1;
            result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionJoinFragment01ToLoginFragment(actionId=" + getActionId() + "){"
                    + "email=" + getEmail()
                    + "}";
        }
    }
}
