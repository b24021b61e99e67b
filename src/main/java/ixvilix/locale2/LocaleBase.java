/*
 * Common parent of the locale singletons; its final localeTag wraps toLocaleTag, so subclasses
 * cannot change it.
 */
package ixvilix.locale2;

/**
 * Base of the language classes and their locale singletons. Each language class supplies the
 * language; a locale that names a country or script overrides getCountry or getScript.
 */
public abstract class LocaleBase extends LocaleDefinition {
    /**
     * The int is ignored; the subclasses all pass 0.
     */
    public LocaleBase(int marker) {
        super();
    }

    /**
     * LocaleMatcher logs this tag when it falls back.
     */
    public final LocaleTag localeTag() {
        return toLocaleTag();
    }
}
