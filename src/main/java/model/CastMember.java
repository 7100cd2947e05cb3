/*
 * A plain mutable holder; the constructor sets both fields and either may be reassigned later.
 */
package model;

// A cast member of a movie, from TMDB: name and profile image path.
public class CastMember {

    public String name;
    public String profilePath;

    public CastMember(String name, String profilePath) {
        this.name = name;
        this.profilePath = profilePath;
    }
}
