/*
 * Lists cuisine categories, each paired with a fixed integer code from 1 to 15 in declaration
 * order.
 */
package app.charging.model

/**
 * Cuisine type classification
 */
enum class CuisineType(val value: Int) {
    BREAKFAST(1),
    PANCAKES(2),
    DUMPLINGS(3),
    PIZZA(4),
    PASTA(5),
    KEBAB(6),
    FISH_SEAFOOD(7),
    REGIONAL(8),
    VEGE(9),
    SOUPS(10),
    DESSERT(11),
    BURGER(12),
    SUSHI(13),
    GRILL(14),
    ASIAN_FOOD(15)
}
