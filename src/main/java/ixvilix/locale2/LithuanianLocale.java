package ixvilix.locale2;

public final class LithuanianLocale extends LithuanianLanguage {
   /**
    * Creates one shared Lithuanian instance at class load, with no country override of its own.
    */
   public final static LithuanianLocale INSTANCE = new LithuanianLocale();

    public LithuanianLocale() {
       super(0);
    }
}
