package app.dto;

/**
 * Result of increaseProductModelStock. Nothing in the app reads its fields.
 */
public final class ProductModelStock {
}
