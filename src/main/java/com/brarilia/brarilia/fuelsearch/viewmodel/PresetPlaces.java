/*
 * Holds a fixed set of US city places as static constants. Each is built from an identifier
 * string, a city name, state and country text, a point of two coordinates, the CITY type and a
 * null last argument. All thirteen are created when the class is first initialised and are then
 * shared by reference. Code that needs a known city, for example as a default search target, can
 * read a field by name instead of building a PlaceEntity.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel;

import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity;
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity;

import org.jetbrains.annotations.NotNull;

/**
 * The class is abstract, so the presets are reached only through its static fields, never through
 * an instance.
 */
public abstract class PresetPlaces {
    /**
     * Initialised in its declaration, which runs before the static block. It uses
     * PlaceEntity.Type.CITY directly instead of the block's local variable, with the same result.
     */
    @NotNull
    public static final PlaceEntity baltimorePlace = new PlaceEntity("ChIJt4P01q4DyIkRWOcjQqiWSAQ", "Baltimore", "MD, USA", new PointEntity(39.2903848, -76.6121893), PlaceEntity.Type.CITY, null);
    @NotNull
    public static final PlaceEntity sanFranciscoPlace;
    @NotNull
    public static final PlaceEntity teaneckPlace;
    @NotNull
    public static final PlaceEntity laredoPlace;
    @NotNull
    public static final PlaceEntity duluthPlace;
    @NotNull
    public static final PlaceEntity barstowPlace;
    @NotNull
    public static final PlaceEntity kingsGrantPlace;
    @NotNull
    public static final PlaceEntity coveFortPlace;
    @NotNull
    public static final PlaceEntity santaMonicaPlace;
    @NotNull
    public static final PlaceEntity jacksonvillePlace;
    @NotNull
    public static final PlaceEntity laPlacePlace;
    @NotNull
    public static final PlaceEntity chicagoPlace;
    @NotNull
    public static final PlaceEntity sikestonPlace;

    static {
        // Every preset shares this type and no state. Each final
        // field must be assigned exactly once, or the class does not compile.
        PlaceEntity.Type type = PlaceEntity.Type.CITY;
        // The point's first value is the latitude and the second the longitude. San Francisco at
        // 37.77 and -122.42 shows that places in the western hemisphere carry a negative
        // longitude.
        sanFranciscoPlace = new PlaceEntity("ChIJIQBpAG2ahYAR_6128GcTUEo", "San Francisco", "CA, USA", new PointEntity(37.7749295, -122.4194155), type, null);
        teaneckPlace = new PlaceEntity("ChIJd-L_HbrwwokRzzONycC4Qmc", "Teaneck", "NJ, USA", new PointEntity(40.8932469, -74.0116536), type, null);
        laredoPlace = new PlaceEntity("ChIJJT35p2zAYIYRkXRWSVN6QLQ", "Laredo", "TX, USA", new PointEntity(27.5035613, -99.5075519), type, null);
        duluthPlace = new PlaceEntity("ChIJ_zcueH5SrlIRcgxY63a__ZA", "Duluth", "MN, USA", new PointEntity(46.78667189999999, -92.1004852), type, null);
        barstowPlace = new PlaceEntity("ChIJVZRUTENwxIARd-LvKjMsQRs", "Barstow", "CA, USA", new PointEntity(34.8957957, -117.0172826), type, null);
        // Coordinates are kept as full double literals such as -77.86531260000001 rather than
        // rounded, so each point holds exactly the value written here.
        kingsGrantPlace = new PlaceEntity("ChIJw0BYFjaLqYkRd-fvYY5zvsw", "Kings Grant", "NC, USA", new PointEntity(34.2630543, -77.86531260000001), type, null);
        coveFortPlace = new PlaceEntity("ChIJiysdiA8zS4cRROFZZwqsN6g", "Cove Fort", "UT, USA", new PointEntity(38.6016209, -112.5819202), type, null);
        santaMonicaPlace = new PlaceEntity("ChIJGQCRws6kwoARq_Uj_7UKF7Q", "Santa Monica", "CA, USA", new PointEntity(34.0194543, -118.4911912), type, null);
        jacksonvillePlace = new PlaceEntity("ChIJ66_O8Ra35YgR4sf8ljh9zcQ", "Jacksonville", "FL, USA", new PointEntity(30.3321838, -81.65565099999999), type, null);
        laPlacePlace = new PlaceEntity("ChIJhfBQxIDRIIYRqwE5VdRgm98", "LaPlace", "LA, USA", new PointEntity(30.0665907, -90.4800848), type, null);
        chicagoPlace = new PlaceEntity("ChIJ7cv00DwsDogRAMDACa2m4K8", "Chicago", "IL, USA", new PointEntity(41.8781136, -87.6297982), type, null);
        // Assigned last. Every preset follows the same pattern: the region text is a two-letter
        // state code plus USA, as in "MO, USA", and the final argument is null.
        sikestonPlace = new PlaceEntity("ChIJvyNJT1xGeIgRYCJGCCq0Sz4", "Sikeston", "MO, USA", new PointEntity(36.876719, -89.5878579), type, null);
    }
}
