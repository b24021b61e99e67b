/*
 * Base for the channel environments. Each subclass fixes a channel, and the version defaults to
 * "2.3". The region is a static shared by all environments and starts as US. getHost takes its URL
 * from EnvironmentResolver, using the channel.
 */
package ixvilix.bootstrap;

public abstract class Environment {
   /**
    * Static, so changing it affects every Environment instance at once.
    */
   public static CountryCode region = CountryCode.US;
   public final EnvironmentType channel;
   public final String version;

   public Environment(EnvironmentType channel) {
      this(channel, "2.3", 0);
   }

   public Environment(EnvironmentType channel, String version) {
      this.channel = channel;
      this.version = version;
   }

   public Environment(EnvironmentType channel, String version, int flags) {
      this(channel, version);
   }

   public final String getChannelName() {
      // The display name comes from EnvironmentNames for the channel, not from this instance.
      return EnvironmentNames.getName(this.channel);
   }

   public final String getVersion() {
      return this.version;
   }

   /**
    * The backend host of this channel in the current region.
    */
   public final String getHost() {
      return EnvironmentResolver.buildBaseUrl(this.channel);
   }
}
