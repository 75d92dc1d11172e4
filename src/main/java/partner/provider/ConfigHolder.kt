package partner.provider

/**
 * This class has no members or state, so two instances are equal only if they are the same object.
 */
internal class ConfigHolder
