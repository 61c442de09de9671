package engine.config;

/**
 * 默认配置项，不含额外配置
 */
public final class DefaultConfig extends BaseConfig {
}
