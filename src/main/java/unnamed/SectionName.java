/*
 * Plain data holder with one getter and setter per column and no checks, so any value, including a
 * null string, passes through unchanged.
 */
package unnamed;

/** A row of the {@code section_name} table: a section's name in one display language. */
public class SectionName {
    public int idSectionName;
    /**
     * The id of the named section, distinct from idSectionName, which identifies this name row
     * itself.
     */
    public int idSection;
    public String codeLanguage;
    public String nameSection;

    public int getIdSectionName() {
        return idSectionName;
    }

    public void setIdSectionName(int idSectionName) {
        this.idSectionName = idSectionName;
    }

    public int getIdSection() {
        return idSection;
    }

    public void setIdSection(int idSection) {
        this.idSection = idSection;
    }

    public String getCodeLanguage() {
        return codeLanguage;
    }

    public void setCodeLanguage(String codeLanguage) {
        this.codeLanguage = codeLanguage;
    }

    public String getNameSection() {
        return nameSection;
    }

    public void setNameSection(String nameSection) {
        this.nameSection = nameSection;
    }
}
