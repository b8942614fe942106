/*
 * Runs a drag-and-drop ordering exercise: question images are listed under a title, followed by
 * answer slots under a second title, and the student long-presses an image and drops it on a row.
 * With q questions, row 0 is the question title, rows 1..q are question images, row q+1 is the
 * answer title and later rows are answer slots. A long press starts a drag whose ClipData holds
 * the source row position as text. The drop listener parses that position and calls replace with
 * the target's current adapter position. replace edits the answers list in place and refreshes
 * every row, and getAnswers returns that same list to the caller.
 */
package com.ralridor.teachinginteraction_student.homework.adapter;

import android.content.ClipData;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.mynews.activity.ImagePagerActivity;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row types in layout order: question title, answer title, question image, answer slot.
     */
    public static final int QUESTION_HEADER = 1;
    public static final int ANSWER_HEADER = 2;
    public static final int QUESTION_CONTENT = 3;
    public static final int ANSWER_CONTENT = 4;

    private LayoutInflater inflater;
    private Context context;
    private List<String> questions;
    private List<String> answers;
    /**
     * The two title rows that sit around the question images.
     */
    public static final int HEADER_COUNT = 2;
    private String questionContent;

    public RecyclerViewAdapter(Context context, List<String> questions, List<String> answers) {
        this.context = context;
        this.questions = questions;
        this.answers = answers;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Returns the list that replace edits, so the caller reads the current slot arrangement; a
     * cleared slot holds an empty string.
     */
    public List<String> getAnswers() {
        return answers;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return QUESTION_HEADER;
        } else if (position == questions.size() + 1) {
            return ANSWER_HEADER;
        } else if (position > 0 && position < questions.size() + 1) {
            return QUESTION_CONTENT;
        } else {
            return ANSWER_CONTENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;

        switch (viewType) {
            case QUESTION_HEADER:
            case ANSWER_HEADER:
                view = inflater.inflate(R.layout.title, parent, false);
                holder = new TitleViewHolder(view);
                break;
            case ANSWER_CONTENT:
            case QUESTION_CONTENT:
                view = inflater.inflate(R.layout.answer, parent, false);
                holder = new ThumViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            switch (getItemViewType(position)) {
                case QUESTION_HEADER:
                    titleViewHolder.title.setText(questionContent);
                    break;
                case ANSWER_HEADER:
                    titleViewHolder.title.setText("请按照顺序长按图片再拖拽到下面相应的框内");
                    break;
            }
        } else if (holder instanceof ThumViewHolder) {
            final ThumViewHolder thumViewHolder = (ThumViewHolder) holder;
            switch (getItemViewType(position)) {
                case QUESTION_CONTENT:
                    Glide.with(context)
                            .load(questions.get(position - 1) + CommonData.THUMBNAIL_SIZE)
                            .into(thumViewHolder.answerImage);
                    // The check mark is shown when this question image's URL equals any answer
                    // entry, meaning it is already placed in a slot.
                    boolean isFlag = false;
                    for (int i = 0; i < answers.size(); i++) {
                        if (answers.get(i).equals(questions.get(position - 1))) {
                            isFlag = true;
                        }
                    }
                    if (isFlag) {
                        thumViewHolder.isChoose.setVisibility(View.VISIBLE);

                    } else {
                        thumViewHolder.isChoose.setVisibility(View.GONE);
                    }

                    break;
                case ANSWER_CONTENT:
                    // The slot number counts from 1: with 3 questions, position 5 gives 5 - 3 - 2
                    // + 1 = 1.
                    thumViewHolder.orderId.setText("" + (position - questions.size() - 2 + 1));
                    Glide.with(context)
                            .load(answers.get(position - questions.size() - 2) + CommonData.THUMBNAIL_SIZE)
                            .into(thumViewHolder.answerImage);
                    break;
            }


            thumViewHolder.answerImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The drag payload is this row's bind-time position as plain text; the drop
                    // handler parses it back to an int.
                    ClipData data = ClipData.newPlainText("value", "" + position);
                    thumViewHolder.answerImage.startDrag(data, new View.DragShadowBuilder(v), null, 0);
                    return false;
                }
            });

            thumViewHolder.answerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only question images open the pager, at their index in questions; a tap on
                    // an answer slot does nothing.
                    if (position > 0 && position < questions.size() + 1) {
                        ImagePagerActivity.startActivity(context, questions, position - 1);
                    }
                }
            });

            thumViewHolder.answerImage.setOnDragListener(new View.OnDragListener() {
                @Override
                public boolean onDrag(View v, DragEvent event) {
                    // Listed drag actions return true so the view keeps receiving events for this
                    // drag; any other action returns false.
                    boolean result = true;
                    switch (event.getAction()) {
                        case DragEvent.ACTION_DRAG_STARTED:
                            break;
                        case DragEvent.ACTION_DROP:
                            String dragVal = event.getClipData().getItemAt(0).getText().toString();
                            int index = Integer.parseInt(dragVal);
                            // The target is the holder's adapter position at drop time, while the
                            // source is the position that was stored when the drag began.
                            replace(index, thumViewHolder.getAdapterPosition());
                            break;
                        case DragEvent.ACTION_DRAG_ENDED:
                            break;
                        case DragEvent.ACTION_DRAG_ENTERED:
                            break;
                        case DragEvent.ACTION_DRAG_EXITED:
                            break;
                        case DragEvent.ACTION_DRAG_LOCATION:
                            break;
                        default:
                            result = false;
                            break;
                    }
                    return result;
                }


            });
        }
    }

    /**
     * index is the dragged row, and adapterPosition is the row it was dropped on. Dragging a
     * question image onto a slot is refused when that image is already in answers. Dropping a
     * question image on a question row changes nothing, and dropping it on a slot overwrites the
     * slot. Dropping one slot on another swaps their contents, and the remaining case (a slot
     * dropped in the question area) empties the source slot. Example with 3 questions: dropping
     * position 2 on position 6 sets answers[1] to questions[1].
     */
    private void replace(int index, int adapterPosition) {
        boolean isRepetition = false;
        for (int i = 0; i < answers.size(); i++) {
            if (index > 0 && index < questions.size() + 1 && adapterPosition > questions.size() + 1 && answers.get(i).equals(questions.get(index - 1))) {
                isRepetition = true;
            }
        }

        if (!isRepetition) {
            if (index > 0 && index < questions.size() + 1 && adapterPosition < questions.size() + 1) {
                // 从问题框拖图片到问题框  不变
                return;
            } else if (index > 0 && index < questions.size() + 1 && adapterPosition > questions.size() + 1) {
                // 从问题框拖图片到答案框   将图片替换过去
                answers.set(adapterPosition - questions.size() - 2, questions.get(index - 1));
            } else if (index > questions.size() + 1 && adapterPosition > questions.size() + 1) {
                // 答案框拖动图片到答案框  互换
                String url = answers.get(index - questions.size() - 2);
                // Swap through a temporary: the source slot takes the target's URL, and the target
                // then takes the saved source URL.
                answers.set(index - questions.size() - 2, answers.get(adapterPosition - questions.size() - 2));
                answers.set(adapterPosition - questions.size() - 2, url);
            } else {
                // 答案框拖图片到问题框  清空
                answers.set(index - questions.size() - 2, "");
            }
            // Rebinding every row updates the slot images, numbers and question check marks after
            // the edit.
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        // Both title rows plus one row per question and per answer slot.
        return questions.size() + answers.size() + 2;
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        public TitleViewHolder(View itemView) {
            super(itemView);
            // The title layout's root view is itself the TextView.
            title = (TextView) itemView;
        }
    }

    class ThumViewHolder extends RecyclerView.ViewHolder {
        private ImageView answerImage;
        private ImageView isChoose;
        private TextView orderId;

        public ThumViewHolder(View itemView) {
            super(itemView);
            answerImage = (ImageView) itemView.findViewById(com.tt.R.id.image);
            isChoose = (ImageView) itemView.findViewById(R.id.isChoose);
            orderId = (TextView) itemView.findViewById(R.id.num);
        }
    }
}
